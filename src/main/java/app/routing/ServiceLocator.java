package app.routing;

import java.util.List;

import app.provider.Provider2;
import kotlin.collections.CollectionsKt;
import kotlin.reflect.KClass;

/**
 * Implementations register their bindings through a Registrar and create a Provider2 for a
 * contract class from a dependency list.
 */
public abstract class ServiceLocator {
    public ServiceLocator() {
    }

    public abstract Provider2 create(KClass contract, List deps);

    public abstract void register(Registrar config);

    /**
     * Convenience overload that calls create with an empty dependency list, for contracts that
     * need no extra dependencies.
     */
    public static Provider2 createDefault(ServiceLocator serviceLocator, KClass contract) {
        return serviceLocator.create(contract, CollectionsKt.emptyList());
    }
}
