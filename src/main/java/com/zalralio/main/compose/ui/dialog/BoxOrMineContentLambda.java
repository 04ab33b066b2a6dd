/*
 * Restart lambda for two unrelated composables that share a captured shape of two ints, one object
 * and flags. Each constructor fixes classId, so the overload used decides the target: the BoxScope
 * overload draws WarnDialogKt.DialogIcon and the Function0 overload draws MinePageKt.ItemMine.
 * invoke casts target back to the type its constructor stored.
 */
package com.zalralio.main.compose.ui.dialog;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;

import com.zalralio.main.compose.ui.page.main.mine.MinePageKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class BoxOrMineContentLambda implements Function2 {
    // Selects which composable this lambda forwards to.
    public final int classId;
    public final int first;
    public final int second;
    // A BoxScope for the dialog icon, a Function0 for the mine item.
    public final Object target;
    public final int flags;

    public BoxOrMineContentLambda(BoxScope boxScope, int i, int i2, int i3) {
        this.classId = 0;
        this.target = boxScope;
        this.first = i;
        this.second = i2;
        this.flags = i3;
    }

    public BoxOrMineContentLambda(int i, int i2, Function0 function0, int i3) {
        this.classId = 1;
        this.first = i;
        this.second = i2;
        this.target = function0;
        this.flags = i3;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        return switch (classId) {
            case 0 -> {
                BoxScope boxScope = (BoxScope) this.target;
                // For the icon, second is the changed-bits argument and gets the force bit, while
                // flags is passed unaltered as a separate trailing argument; for ItemMine, flags
                // plays the changed role instead.
                WarnDialogKt.DialogIcon(boxScope, first, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(second | 1), flags);
                yield Unit.INSTANCE;
            }
            default -> {
                Function0 onClick = (Function0) this.target;
                MinePageKt.ItemMine(first, second, onClick, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                yield Unit.INSTANCE;
            }
        };
    }
}
