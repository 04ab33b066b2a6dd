/*
 * Plain holder that stores a value and three Function3 callbacks exactly as given, with no logic
 * of its own.
 */
package app.sync;

import kotlin.jvm.functions.Function3;

public final class SelectHandlers implements GridContentBuilder, SelectRegistration {

    public final Object value;
    public final Function3 onSelect;
    public final Function3 onRegister;
    public final Function3 onCancel;

    public SelectHandlers(Object value, Function3 onSelect, Function3 onRegister, Function3 onCancel) {
        this.value = value;
        this.onSelect = onSelect;
        this.onRegister = onRegister;
        this.onCancel = onCancel;
    }
}
