/*
 * Bundles a boolean, a Function0 and an int with a selector so that a single Function2 type can
 * stand for ten different calls that share one parameter shape. When invoked with a Composer and a
 * boxed int, it unwraps both, picks the target by kind, and forwards the three stored values
 * followed by those two, returning whatever the target returns. All fields are final and set only
 * in the constructor, so an instance always routes to the same target.
 */
package com.zalralio.main.compose.ui.components;

import androidx.compose.runtime.Composer;

import com.zalralio.main.compose.ui.dialog.SelectTagBottomSheetKt;
import com.zalralio.main.compose.ui.page.feedback.FeedbackPageKt;
import com.zalralio.main.compose.ui.page.main.createrole.AIImageResultPageKt;
import com.zalralio.main.compose.ui.page.main.createrole.CreateAIRolePageKt;
import com.zalralio.main.compose.ui.page.main.createrole.SelectVoicePageKt;
import com.zalralio.main.compose.ui.page.main.createrole.dialog.ModifyAIImagePromptDialogKt;
import com.zalralio.main.compose.ui.page.main.mine.ForgetPasswordPageKt;
import com.zalralio.main.compose.ui.page.main.report.ReportPageKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionComposable implements Function2 {

    public final boolean enabled;
    public final Function0 onClick;
    public final int flags;

    /**
     * Picks the target in invoke: 0 through 8 each have their own case, and 9 or any other value,
     * negatives included, falls through to the call after the switch.
     */
    public final int kind;

    /**
     * kind is the last parameter here even though it is assigned first; swapping it with flags
     * would compile silently because both are int.
     */
    public ActionComposable(boolean enabled, Function0 onClick, int flags, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.onClick = onClick;
        this.flags = flags;
    }

    /**
     * The second argument must be a non-null Integer: null fails on unboxing with
     * NullPointerException, and an argument of the wrong type fails its cast with
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changedValue = ((Integer) changedArg).intValue();
                return DTLoadingKt.b(enabled, onClick, flags, composer, changedValue);
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int changedValue = ((Integer) changedArg).intValue();
                return PermissioUtilsKt.b(enabled, onClick, flags, composer, changedValue);
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                int changedValue = ((Integer) changedArg).intValue();
                return SelectTagBottomSheetKt.a(enabled, onClick, flags, composer, changedValue);
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                int changedValue = ((Integer) changedArg).intValue();
                return FeedbackPageKt.h(enabled, onClick, flags, composer, changedValue);
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                int changedValue = ((Integer) changedArg).intValue();
                return AIImageResultPageKt.m(enabled, onClick, flags, composer, changedValue);
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                int changedValue = ((Integer) changedArg).intValue();
                return CreateAIRolePageKt.k(enabled, onClick, flags, composer, changedValue);
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                int changedValue = ((Integer) changedArg).intValue();
                return SelectVoicePageKt.g(enabled, onClick, flags, composer, changedValue);
            }
            case 7: {
                Composer composer = (Composer) composerArg;
                int changedValue = ((Integer) changedArg).intValue();
                return ModifyAIImagePromptDialogKt.c(enabled, onClick, flags, composer, changedValue);
            }
            case 8: {
                Composer composer = (Composer) composerArg;
                int changedValue = ((Integer) changedArg).intValue();
                return ForgetPasswordPageKt.c(enabled, onClick, flags, composer, changedValue);
            }
        }
        // Fallback for every kind not matched above; for example kind 9, and equally kind 42, both
        // end up calling ReportPageKt.b.
        Composer composer = (Composer) composerArg;
        int changedValue = ((Integer) changedArg).intValue();
        return ReportPageKt.b(enabled, onClick, flags, composer, changedValue);
    }
}
