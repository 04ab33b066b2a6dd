package com.zalralio.main.compose.ui.page.roledetail;

import androidx.compose.runtime.Composer;

import com.zalralio.main.db.table.AIRole;

import kotlin.jvm.functions.Function2;

/**
 * which 0 renders RolePanel and every other value renders RoleHeader, with identical arguments in
 * the same order.
 */
public final class RoleDetailPanelContent implements Function2 {
    public final int which;
    public final AIRole role;
    public final boolean enabled;
    public final String text;
    public final Function2 content;
    public final int flags;

    /**
     * which is the last parameter and flags the one before it. Both are int, so swapping them
     * compiles silently and changes what is rendered.
     */
    public RoleDetailPanelContent(AIRole aIRole, boolean z, String str, Function2 function2, int i, int i2) {
        this.which = i2;
        this.role = aIRole;
        this.enabled = z;
        this.text = str;
        this.content = function2;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.which) {
            case 0:
                return RoleDetailScreenKt.RolePanel(this.role, this.enabled, this.text, this.content, this.flags, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return RoleDetailScreenKt.RoleHeader(this.role, this.enabled, this.text, this.content, this.flags, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
