package app.routing;

import app.provider.Provider2;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

/**
 * Contract classes are mapped to a factory function, a ready instance, a lazily run factory, an
 * implementation binding, or a navigation object.
 */
public interface Registrar {
    void registerFactory(KClass contract, Function1 factory);
    void registerInstance(KClass contract, Provider2 instance);
    void registerLazy(KClass contract, Function1 factory);
    void registerBinding(KClass contract, KClass implementation, Provider2 binder);
    /**
     * The navigation argument is typed as androidx.navigation.c and stored per contract.
     */
    void registerNavigation(KClass contract, androidx.navigation.c nav);
}
