/*
 * Restart callback for six text-field composables that share the shape (String, Function1,
 * Composer, int). The targets are the email and content fields of the feedback page, a prompt cell
 * in the image prompt dialog, and the role name, email and content fields of the report page. When
 * the Compose runtime invokes it, the captured text and change callback are replayed into the
 * target chosen by $id.
 */
package com.zalralio.main.compose.ui.page.feedback;

import androidx.compose.runtime.Composer;

import com.zalralio.main.compose.ui.page.main.createrole.dialog.ModifyAIImagePromptDialogKt;
import com.zalralio.main.compose.ui.page.main.report.ReportPageKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class FeedbackComposable implements Function2 {
    // Chooses which composable invoke() recomposes
    public final int $id;
    public final String $text;
    public final Function1 $onChange;
    /**
     * Captured changed mask for the target. invoke sets its lowest bit before updateChangedFlags,
     * so 2 becomes 3.
     */
    public final int $compoundHashKey;

    /**
     * The id comes third and the callback last, unlike the field order, so call sites must pass
     * arguments in this order.
     */
    public FeedbackComposable(String $text, int $compoundHashKey, int id, Function1 $onChange) {
        this.$id = id;
        this.$text = $text;
        this.$onChange = $onChange;
        this.$compoundHashKey = $compoundHashKey;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object $composer, Object changed) {
        int $changed = this.$id;
        // Both runtime arguments are cast before the switch, so a wrong type fails the same way
        // for every target.
        Composer $this$SubscriptionInfoComposableRecompose = (Composer) $composer;
        int changed2 = ((Integer) changed).intValue();
        switch ($changed) {
            case 0:
                FeedbackPageKt.Email(this.$text, this.$onChange, $this$SubscriptionInfoComposableRecompose, RecomposeScopeImplKt.updateChangedFlags(this.$compoundHashKey | 1));
                return Unit.INSTANCE;
            case 1:
                FeedbackPageKt.FeedbackContent(this.$text, this.$onChange, $this$SubscriptionInfoComposableRecompose, RecomposeScopeImplKt.updateChangedFlags(this.$compoundHashKey | 1));
                return Unit.INSTANCE;
            case 2:
                ModifyAIImagePromptDialogKt.ModifyPromptCell(this.$text, this.$onChange, $this$SubscriptionInfoComposableRecompose, RecomposeScopeImplKt.updateChangedFlags(this.$compoundHashKey | 1));
                return Unit.INSTANCE;
            case 3:
                ReportPageKt.RoleName(this.$text, this.$onChange, $this$SubscriptionInfoComposableRecompose, RecomposeScopeImplKt.updateChangedFlags(this.$compoundHashKey | 1));
                return Unit.INSTANCE;
            case 4:
                ReportPageKt.Email(this.$text, this.$onChange, $this$SubscriptionInfoComposableRecompose, RecomposeScopeImplKt.updateChangedFlags(this.$compoundHashKey | 1));
                return Unit.INSTANCE;
            // Every id outside 0 to 4, negatives included, recomposes ReportContent.
            default:
                ReportPageKt.ReportContent(this.$text, this.$onChange, $this$SubscriptionInfoComposableRecompose, RecomposeScopeImplKt.updateChangedFlags(this.$compoundHashKey | 1));
                return Unit.INSTANCE;
        }
    }
}
