package app.routing;

import java.util.List;

import app.provider.Provider2;

/**
 * Implementations produce a Provider2 from a list of dependencies.
 */
public abstract class Resolver {
    public Resolver() {
    }

    public abstract Provider2 resolve(List deps);
}
