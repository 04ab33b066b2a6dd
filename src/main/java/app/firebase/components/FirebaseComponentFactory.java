/*
 * Routes Firebase component creation to one of several registrar factory methods, chosen by a type
 * code fixed at construction. This lets one class stand in for many ComponentFactory instances
 * that differ only in their type. create() passes the container straight through and returns
 * whatever the chosen method returns.
 */
package app.firebase.components;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;

public final class FirebaseComponentFactory implements ComponentFactory {

    // Selects which registrar factory create() delegates to.
    public final int type;

    /**
     * The type field is final, so a given instance always creates the same kind of component.
     */
    public FirebaseComponentFactory(int type) {
        this.type = type;
    }

    @Override // com.google.firebase.components.ComponentFactory
    public final Object create(ComponentContainer componentContainer) {
        // Codes 0 to 8 each name one registrar method. Any other value, including negative ones,
        // falls to DefaultUserAgentPublisher, so an unexpected code builds the user agent
        // publisher instead of throwing.
        switch (this.type) {
            case 0:
                return AbtRegistrar.a(componentContainer);
            case 1:
                return TransportRegistrar.c(componentContainer);
            case 2:
                return TransportRegistrar.b(componentContainer);
            case 3:
                return TransportRegistrar.a(componentContainer);
            case 4:
                return ExecutorsRegistrar.g(componentContainer);
            case 5:
                return ExecutorsRegistrar.e(componentContainer);
            case 6:
                return ExecutorsRegistrar.a(componentContainer);
            case 7:
                return ExecutorsRegistrar.d(componentContainer);
            case 8:
                return FirebaseInstallationsRegistrar.a(componentContainer);
            default:
                return DefaultUserAgentPublisher.a(componentContainer);
        }
    }
}
