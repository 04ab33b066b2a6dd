/*
 * Supplies a Koin Scope for an Android ComponentCallbacks owner when invoke() is called. Type 0
 * always creates a new scope; any other type reuses the owner's existing scope and creates one
 * only when none exists.
 */
package app.koin.android;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;

import org.koin.android.scope.ComponentCallbacksExtKt;
import org.koin.core.scope.Scope;

public final class ComponentCallbacksProvider implements Function0 {

    // Selects which ComponentCallbacksExtKt accessor invoke() calls.
    public final int type;
    public final ComponentCallbacks callbacks;

    public ComponentCallbacksProvider(ComponentCallbacks componentCallbacks, int type) {
        this.type = type;
        this.callbacks = componentCallbacks;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Because only type 0 forces creation, calling a type-0 supplier more than once creates a
        // new scope each time.
        switch (this.type) {
            case 0:
                return ComponentCallbacksExtKt.createScope(this.callbacks, null);
            default:
                // The existing scope if there is one, else a new one.
                Scope scope = ComponentCallbacksExtKt.getScopeOrNull(this.callbacks);
                return scope != null ? scope : ComponentCallbacksExtKt.createScope(this.callbacks, null);
        }
    }
}
