/*
 * Creates a Firebase component by one of two routes. One route uses ComponentMonitor to wrap a
 * stored Component under a name; the other uses LibraryVersionComponent with a stored version
 * extractor. The meaning of target depends on type, so whoever constructs the factory must pair
 * the two consistently.
 */
package app.firebase.monitoring;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.tracing.ComponentMonitor;

public final class MonitoringComponentFactory implements ComponentFactory {

    // Selects between the monitored component (0) and the library version component.
    public final int type;

    public final Object target;

    public final String name;

    public MonitoringComponentFactory(int type, Object target, String name) {
        this.type = type;
        this.name = name;
        this.target = target;
    }

    @Override // com.google.firebase.components.ComponentFactory
    public final Object create(ComponentContainer componentContainer) {
        // Only type 0 takes the monitor path; every other value takes the library version path.
        switch (this.type) {
            case 0:
                // If target is not a Component, this cast throws ClassCastException when create
                // runs rather than at construction; the VersionExtractor cast below behaves the
                // same way.
                Component component = (Component) this.target;
                return ComponentMonitor.a(this.name, component, componentContainer);
            default:
                return LibraryVersionComponent.a(this.name, (LibraryVersionComponent.VersionExtractor) this.target, componentContainer);
        }
    }
}
