/*
 * Obtains a Koin view model of a given class when invoke() runs, resolving it either through a
 * Koin Scope or through a Fragment. Each constructor fixes the type: the Scope overload sets 0,
 * the Fragment overload sets 1, and host holds the matching object. invoke() copies the fields
 * into locals and forwards them to the resolver for that type; the two resolvers take the same
 * values in different argument orders.
 */
package app.koin.viewmodel;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;
import org.koin.viewmodel.GetViewModelKt;

public final class ViewModelLazyProvider implements Function0 {

    // 0 resolves through a Scope, 1 through a Fragment.
    public final int type;
    public final Function0 factoryProducer;
    public final String key;
    public final Function0 parameters;

    public final Qualifier qualifier;
    public final Function0 storeProducer;
    // Holds a Scope when type is 0 and a Fragment otherwise.
    public final Object host;

    public final KClass viewModelClass;

    /**
     * Scope-based constructor; it sets type 0, which makes invoke() cast host back to a Scope.
     */
    public ViewModelLazyProvider(KClass viewModelClass, Function0 storeProducer, String key, Function0 factoryProducer, Qualifier qualifier, Scope scope, Function0 parameters) {
        this.type = 0;
        this.viewModelClass = viewModelClass;
        this.storeProducer = storeProducer;
        this.key = key;
        this.factoryProducer = factoryProducer;
        this.qualifier = qualifier;
        this.host = scope;
        this.parameters = parameters;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0: {
                KClass viewModelClass = this.viewModelClass;
                Function0 storeProducer = this.storeProducer;
                String key = this.key;
                Function0 factoryProducer = this.factoryProducer;
                Qualifier qualifier = this.qualifier;
                // This cast holds because only the Scope constructor sets type 0, and type is
                // final.
                Scope scope = (Scope) this.host;
                Function0 parameters = this.parameters;
                return GetViewModelKt.a(viewModelClass, storeProducer, key, factoryProducer, qualifier, scope, parameters);
            }
            default: {
                KClass viewModelClass = this.viewModelClass;
                Function0 storeProducer = this.storeProducer;
                String key = this.key;
                Function0 factoryProducer = this.factoryProducer;
                Qualifier qualifier = this.qualifier;
                Function0 parameters = this.parameters;
                // Unlike the Scope path, this call takes the producers and the fragment before the
                // class. storeProducer and factoryProducer are both Function0, so swapping them
                // during an edit would still compile and would silently pass the wrong producer.
                return ViewModelLazyKt.c(storeProducer, factoryProducer, (Fragment) this.host, viewModelClass, key, qualifier, parameters);
            }
        }
    }

    /**
     * Fragment-based constructor; type 1 routes invoke() to the Fragment path, and host keeps the
     * fragment for that cast.
     */
    public ViewModelLazyProvider(Function0 storeProducer, Function0 factoryProducer, Fragment fragment, KClass viewModelClass, String key, Qualifier qualifier, Function0 parameters) {
        this.type = 1;
        this.storeProducer = storeProducer;
        this.factoryProducer = factoryProducer;
        this.host = fragment;
        this.viewModelClass = viewModelClass;
        this.key = key;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}
