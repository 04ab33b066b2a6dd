/*
 * Defers a Koin lookup for a class, qualifier and parameters until invoke() is called. Type 0 uses
 * get, which fails when no definition resolves; every other type uses getOrNull, which returns
 * null instead.
 */
package app.koin.inject;

import kotlin.jvm.functions.Function0;

import org.koin.core.qualifier.Qualifier;
import org.koin.java.KoinJavaComponent;

public final class KoinInjectLazy implements Function0 {

    // Selects which KoinJavaComponent lookup invoke() calls.
    public final int type;
    public final Function0 parameters;

    public final Qualifier qualifier;

    public final Class clazz;

    public KoinInjectLazy(Class clazz, Qualifier qualifier, Function0 parameters, int type) {
        this.type = type;
        this.clazz = clazz;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return KoinJavaComponent.get(this.clazz, this.qualifier, this.parameters);
            default:
                // Any nonzero type, not just 1, takes this null-returning path.
                return KoinJavaComponent.getOrNull(this.clazz, this.qualifier, this.parameters);
        }
    }
}
