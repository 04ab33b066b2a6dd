/*
 * Builds a table from LayoutDirection ordinals to switch case numbers, Ltr to 1 and Rtl to 2, and
 * any ordinal left unset stays 0.
 */
package app.compose;

import androidx.compose.ui.unit.LayoutDirection;

public abstract class DirectionMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[LayoutDirection.values().length];
        try {
            mapping[LayoutDirection.Ltr.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LayoutDirection.Rtl.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
