/*
 * Implements a composable body for a selectable item, either a reply option, a reply option row or
 * a navigation bar item. The same shared slots carry a String or DTNavigationItemData payload and
 * a Function1 or Modifier, depending on kind. invoke passes the stored value and changed mask plus
 * the Composer's int through unchanged, and returns the callee's result.
 */
package com.zalralio.main.compose.ui.page.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.zalralio.main.compose.ui.components.DTNavigationBarKt;
import com.zalralio.main.compose.ui.components.DTNavigationItemData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NavItemLambda implements Function2 {
    public final int kind;
    public final boolean selected;
    /**
     * Holds a Function1 for kinds 0 and 1 and a Modifier for kind 2.
     */
    public final Object modifierOrCallback;
    public final Function0 onClick;
    /**
     * An int passed as the third or fifth argument to the callee, depending on the branch.
     */
    public final int value;
    public final int changed;
    public final Object payload;

    /**
     * Fixes kind at 2 for a navigation item. Here value sits after the click action in the
     * callee's argument list.
     */
    public NavItemLambda(DTNavigationItemData itemData, boolean z, Modifier modifier, Function0 function0, int i, int i2) {
        this.kind = 2;
        this.payload = itemData;
        this.selected = z;
        this.modifierOrCallback = modifier;
        this.onClick = function0;
        this.value = i;
        this.changed = i2;
    }

    /**
     * kind comes from the last parameter. Callers must pass 0 or 1, since the default branch
     * expects a DTNavigationItemData payload and a Modifier.
     */
    public NavItemLambda(String str, boolean z, int i, Function1 function1, Function0 function0, int i2, int i3) {
        this.kind = i3;
        this.payload = str;
        this.selected = z;
        this.value = i;
        this.modifierOrCallback = function1;
        this.onClick = function0;
        this.changed = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) ((Integer) obj2)).intValue();
                // Kinds 0 and 1 share the same argument layout, payload, selected, value,
                // callback, click, changed, and differ only in the function they call.
                return AIReplyViewKt.replyOption((String) this.payload, this.selected, this.value, (Function1) this.modifierOrCallback, this.onClick, this.changed, composer, intValue);
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) ((Integer) obj2)).intValue();
                return AIReplyViewKt.replyOptionRow((String) this.payload, this.selected, this.value, (Function1) this.modifierOrCallback, this.onClick, this.changed, composer2, intValue2);
            default:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Number) ((Integer) obj2)).intValue();
                return DTNavigationBarKt.navigationItem((DTNavigationItemData) this.payload, this.selected, (Modifier) this.modifierOrCallback, this.onClick, this.value, this.changed, composer3, intValue3);
        }
    }
}
