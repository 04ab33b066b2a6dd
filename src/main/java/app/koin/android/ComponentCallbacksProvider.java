package app.koin.android;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;

import org.koin.android.scope.ComponentCallbacksExtKt;

public final class ComponentCallbacksProvider implements Function0 {

    // Selects which ComponentCallbacksExtKt accessor invoke() calls.
    public final int type;
    public final ComponentCallbacks callbacks;

    /**
     * The callbacks reference is stored as given and passed on every invoke() call.
     */
    public ComponentCallbacksProvider(ComponentCallbacks componentCallbacks, int type) {
        this.type = type;
        this.callbacks = componentCallbacks;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return ComponentCallbacksExtKt.a(this.callbacks);
            // Every type other than 0 takes this branch.
            default:
                return ComponentCallbacksExtKt.b(this.callbacks);
        }
    }
}
