package com.zalralio.main.compose.ui.page.roledetail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zalralio.main.db.table.AIRole;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Redraws NameAndImages with identical arguments in the same order: which 0 is the restart of its
 * early return with no role, every other value the restart at its end.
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
     * compiles silently and hands NameAndImages the wrong flags.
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
                RoleDetailScreenKt.NameAndImages(this.role, this.enabled, this.text, this.content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                RoleDetailScreenKt.NameAndImages(this.role, this.enabled, this.text, this.content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
