/*
 * Restart lambda for two list cells: a permissions cell in the create-role sheet and a content
 * cell in the guest pay success dialog. The constructor overload fixes classId and what payload
 * holds, and invoke casts payload back to match.
 */
package com.zalralio.main.compose.ui.dialog;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class SheetContentLambda implements Function2 {
    // Selects which composable this lambda forwards to.
    public final int classId;
    public final int first;
    public final int second;
    public final boolean checked;
    // A Function0 for the first composable, a String for the other.
    public final Object payload;
    public final int flags;

    public SheetContentLambda(int i, int i2, boolean z, Function0 function0, int i3) {
        this.classId = 0;
        this.first = i;
        this.second = i2;
        this.checked = z;
        this.payload = function0;
        this.flags = i3;
    }

    /**
     * Parameters arrive as string, first, second, flags, checked but are stored by role, so second
     * carries the changed bits for ContentCell and flags a trailing value.
     */
    public SheetContentLambda(String string, int i, int i2, int i3, boolean z) {
        this.classId = 1;
        this.first = i;
        this.payload = string;
        this.checked = z;
        this.second = i2;
        this.flags = i3;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (classId) {
            case 0 -> {
                CreateRoleBottomSheetKt.PermissionsCell(first, second, checked, (Function0) this.payload, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            default -> {
                String imageUrl = (String) this.payload;
                // ContentCell gets second with the force bit as its changed argument and flags
                // unchanged as its last argument, like the DialogIcon call in
                // BoxOrMineContentLambda.
                GuestPaySuccessDialogKt.ContentCell(first, imageUrl, checked, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(second | 1), flags);
                return Unit.INSTANCE;
            }
        }
    }

}
