package com.zalralio.main.compose.ui.page.roledetail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zalralio.main.db.result.AIRoleWithTags;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Redraws RoleInfo with the same role and flags: which 0 is the restart of its early return with no
 * role, any other value the restart at its end.
 */
public final class RoleDetailContent implements Function2 {
    public final int which;
    public final AIRoleWithTags roleWithTags;
    public final int flags;

    /**
     * flags comes before which here. Both are int, so swapping them compiles but hands RoleInfo the
     * wrong flags.
     */
    public RoleDetailContent(AIRoleWithTags aIRoleWithTags, int i, int i2) {
        this.which = i2;
        this.roleWithTags = aIRoleWithTags;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.which;
        AIRoleWithTags aIRoleWithTags = this.roleWithTags;
        int i2 = this.flags;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                RoleDetailScreenKt.RoleInfo(aIRoleWithTags, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            default:
                RoleDetailScreenKt.RoleInfo(aIRoleWithTags, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
        }
    }
}
