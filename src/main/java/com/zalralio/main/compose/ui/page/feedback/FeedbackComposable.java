package com.zalralio.main.compose.ui.page.feedback;

import androidx.compose.runtime.Composer;

import com.zalralio.main.compose.ui.page.main.createrole.dialog.ModifyAIImagePromptDialogKt;
import com.zalralio.main.compose.ui.page.main.report.ReportPageKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recompose callback shared by six text inputs on the feedback page, the prompt dialog and the
 * report page. Each input gets the text, its change listener and the key. $id 0 to 4 select a
 * field, and any other value renders the report content.
 */
public final class FeedbackComposable implements Function2 {
    // Chooses which composable invoke() recomposes
    public final int $id;
    public final String $text;
    public final Function1 $onChange;
    public final int $compoundHashKey;

    /**
     * Unlike the other callbacks here, the id comes between the key and the listener in the
     * argument list.
     */
    public FeedbackComposable(String $text, int $compoundHashKey, int id, Function1 $onChange) {
        this.$id = id;
        this.$text = $text;
        this.$onChange = $onChange;
        this.$compoundHashKey = $compoundHashKey;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object $composer, Object changed) {
        // This local holds the selector, not composer flags.
        int $changed = this.$id;
        Composer $this$SubscriptionInfoComposableRecompose = (Composer) $composer;
        int changed2 = ((Integer) changed).intValue();
        switch ($changed) {
            case 0:
                return FeedbackPageKt.invokeEmail(this.$text, this.$onChange, this.$compoundHashKey, $this$SubscriptionInfoComposableRecompose, changed2);
            case 1:
                return FeedbackPageKt.invokeFeedbackContent(this.$text, this.$onChange, this.$compoundHashKey, $this$SubscriptionInfoComposableRecompose, changed2);
            case 2:
                return ModifyAIImagePromptDialogKt.modifyPromptCellScope(this.$text, this.$onChange, this.$compoundHashKey, $this$SubscriptionInfoComposableRecompose, changed2);
            case 3:
                return ReportPageKt.updateRoleName(this.$text, this.$onChange, this.$compoundHashKey, $this$SubscriptionInfoComposableRecompose, changed2);
            case 4:
                return ReportPageKt.updateEmail(this.$text, this.$onChange, this.$compoundHashKey, $this$SubscriptionInfoComposableRecompose, changed2);
            default:
                return ReportPageKt.updateReportContent(this.$text, this.$onChange, this.$compoundHashKey, $this$SubscriptionInfoComposableRecompose, changed2);
        }
    }
}
