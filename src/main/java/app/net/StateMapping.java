/*
 * Builds a lookup array sized to the InitializationState values. Slot 0 maps to 1 and slot 3 to 2,
 * and every other slot stays 0. Each write has its own NoSuchFieldError guard, so one failure does
 * not skip the other.
 */
package app.net;

public abstract class StateMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[InitializationState.values().length];
        try {
            InitializationState state = InitializationState.NOT_INITIALIZED;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            InitializationState state = InitializationState.NOT_INITIALIZED;
            mapping[3] = 2;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
