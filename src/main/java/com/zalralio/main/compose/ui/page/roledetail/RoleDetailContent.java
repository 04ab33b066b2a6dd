package com.zalralio.main.compose.ui.page.roledetail;

import androidx.compose.runtime.Composer;

import com.zalralio.main.db.result.AIRoleWithTags;

import kotlin.jvm.functions.Function2;

/**
 * Renders RoleTags when which is 0 and RoleInfo for any other value, both with the same role and
 * flags.
 */
public final class RoleDetailContent implements Function2 {
    public final int which;
    public final AIRoleWithTags roleWithTags;
    public final int flags;

    /**
     * flags comes before which here. Both are int, so swapping them compiles but selects the wrong
     * composable.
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
                return RoleDetailScreenKt.RoleTags(aIRoleWithTags, i2, composer, intValue);
            default:
                return RoleDetailScreenKt.RoleInfo(aIRoleWithTags, i2, composer, intValue);
        }
    }
}
