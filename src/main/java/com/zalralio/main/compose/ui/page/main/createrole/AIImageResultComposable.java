/*
 * Re-invokes one of three composables with a Function0 action, a subject object and a changed
 * mask, using the Composer it is called with. The subject's real type depends on the variant: an
 * AIImageResultViewModel, a Voice or a ColumnScope.
 */
package com.zalralio.main.compose.ui.page.main.createrole;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import com.zalralio.main.db.table.Voice;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class AIImageResultComposable implements Function2 {
    // Picks which of the merged lambdas this instance runs.
    public final int variant;
    public final Function0 action;
    public final Object subject;
    public final int changed;

    /**
     * This overload always sets variant 0, so its int is the changed mask and not a selector.
     */
    public AIImageResultComposable(int i, AIImageResultViewModel aIImageResultViewModel, Function0 function0) {
        this.variant = 0;
        this.action = function0;
        this.subject = aIImageResultViewModel;
        this.changed = i;
    }

    /**
     * Here the last int is the variant and the one before it is the changed mask. A subject whose
     * type does not match the chosen variant fails its cast only at invoke.
     */
    public AIImageResultComposable(Object obj, Function0 function0, int i, int i2) {
        this.variant = i2;
        this.subject = obj;
        this.action = function0;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                AIImageResultPageKt.LoadingPage(this.action, (AIImageResultViewModel) this.subject, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                CreateAIRolePageKt.VoiceCell((Voice) this.subject, this.action, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                CreateAIRolePageKt.MoreSetting((ColumnScope) this.subject, this.action, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
