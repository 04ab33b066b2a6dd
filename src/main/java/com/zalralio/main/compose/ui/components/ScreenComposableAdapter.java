/*
 * Routes a single int to one of thirty targets that all take an int, a Composer and an int. Each
 * instance fixes index and kind at construction; invoke unwraps the Composer and boxed int it is
 * handed and calls the target kind selects with index first, returning that target's result.
 * Because every target takes the same types, a wrong kind compiles and runs, just reaching a
 * different target.
 */
package com.zalralio.main.compose.ui.components;

import androidx.compose.runtime.Composer;

import com.zalralio.main.compose.ui.dialog.BottomSheetKt;
import com.zalralio.main.compose.ui.dialog.CharacterImageBottomSheetKt;
import com.zalralio.main.compose.ui.dialog.CharacterImageHelpDialogKt;
import com.zalralio.main.compose.ui.dialog.CreateAIRoleBottomSheetKt;
import com.zalralio.main.compose.ui.dialog.CreateRoleBottomSheetKt;
import com.zalralio.main.compose.ui.dialog.GuestPaySuccessDialogKt;
import com.zalralio.main.compose.ui.dialog.SelectTagBottomSheetKt;
import com.zalralio.main.compose.ui.page.about.AboutMePageKt;
import com.zalralio.main.compose.ui.page.assets.MineAssetsScreenKt;
import com.zalralio.main.compose.ui.page.chat.AIReplyViewKt;
import com.zalralio.main.compose.ui.page.feedback.FeedbackPageKt;
import com.zalralio.main.compose.ui.page.main.createrole.AIGenerationImagePageKt;
import com.zalralio.main.compose.ui.page.main.createrole.CreateAIRolePageKt;
import com.zalralio.main.compose.ui.page.main.createrole.dialog.AIImageGenFailDialogKt;
import com.zalralio.main.compose.ui.page.main.createrole.dialog.ModifyAIImagePromptDialogKt;
import com.zalralio.main.compose.ui.page.main.home.PrivacyAgreementDialogKt;
import com.zalralio.main.compose.ui.page.main.mine.ForgetPasswordPageKt;
import com.zalralio.main.compose.ui.page.main.mine.UserInfoScreenKt;
import com.zalralio.main.compose.ui.page.product.ProductScreenKt;

import kotlin.jvm.functions.Function2;

public final class ScreenComposableAdapter implements Function2 {

    /**
     * Passed unchanged as the first argument of whichever target kind selects; this class never
     * reads it otherwise.
     */
    public final int index;

    /**
     * Values 0 to 28 each have a case; 29 and anything else, negatives included, reach
     * ProductScreenKt.f after the switch.
     */
    public final int kind;

    /**
     * Takes index first and kind second, the reverse of the assignment order; both are int, so
     * swapping them compiles and silently picks another target.
     */
    public ScreenComposableAdapter(int index, int kind) {
        this.kind = kind;
        this.index = index;
    }

    /**
     * The second argument must be a non-null Integer, since it is unboxed before the call; a null
     * there throws NullPointerException in whichever case runs.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            // Kinds 0 and 1 reach AgeSelectorKt and SexSelectorKt, which need no import because
            // they share this package.
            case 0: {
                Composer composer = (Composer) composerArg;
                int changedValue = ((Integer) changedArg).intValue();
                return AgeSelectorKt.a(index, composer, changedValue);
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int changedValue = ((Integer) changedArg).intValue();
                return SexSelectorKt.e(index, composer, changedValue);
            }
            // Kinds 2 and 3 both go to BottomSheetKt, to c and a respectively, so these two
            // numbers are not interchangeable even though they share a file.
            case 2: {
                Composer composer = (Composer) composerArg;
                int changedValue = ((Integer) changedArg).intValue();
                return BottomSheetKt.c(index, composer, changedValue);
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                int changedValue = ((Integer) changedArg).intValue();
                return BottomSheetKt.a(index, composer, changedValue);
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                int changedValue = ((Integer) changedArg).intValue();
                return CharacterImageBottomSheetKt.d(index, composer, changedValue);
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                int changedValue = ((Integer) changedArg).intValue();
                return CharacterImageHelpDialogKt.c(index, composer, changedValue);
            }
            // Kinds 5, 6 and 7 go to CharacterImageHelpDialogKt.c, b and a in that order; kind 6,
            // for example, calls b with index, the composer and the unwrapped int.
            case 6: {
                Composer composer = (Composer) composerArg;
                int changedValue = ((Integer) changedArg).intValue();
                return CharacterImageHelpDialogKt.b(index, composer, changedValue);
            }
            case 7: {
                Composer composer = (Composer) composerArg;
                int changedValue = ((Integer) changedArg).intValue();
                return CharacterImageHelpDialogKt.a(index, composer, changedValue);
            }
            // Kinds 8 and 9 call CreateAIRoleBottomSheetKt.f and d, and kinds 10 and 11 call
            // CreateRoleBottomSheetKt.a and e; the two file names differ only by AI, so check
            // which one a kind targets.
            case 8: {
                Composer composer = (Composer) composerArg;
                int changedValue = ((Integer) changedArg).intValue();
                return CreateAIRoleBottomSheetKt.f(index, composer, changedValue);
            }
            case 9: {
                Composer composer = (Composer) composerArg;
                int changedValue = ((Integer) changedArg).intValue();
                return CreateAIRoleBottomSheetKt.d(index, composer, changedValue);
            }
            case 10: {
                Composer composer = (Composer) composerArg;
                int changedValue = ((Integer) changedArg).intValue();
                return CreateRoleBottomSheetKt.a(index, composer, changedValue);
            }
            case 11: {
                Composer composer = (Composer) composerArg;
                int changedValue = ((Integer) changedArg).intValue();
                return CreateRoleBottomSheetKt.e(index, composer, changedValue);
            }
            // Kind 12 goes to GuestPaySuccessDialogKt.b and kind 13 to SelectTagBottomSheetKt.b;
            // the same letter in two files does not mean the same target.
            case 12: {
                Composer composer = (Composer) composerArg;
                int changedValue = ((Integer) changedArg).intValue();
                return GuestPaySuccessDialogKt.b(index, composer, changedValue);
            }
            case 13: {
                Composer composer = (Composer) composerArg;
                int changedValue = ((Integer) changedArg).intValue();
                return SelectTagBottomSheetKt.b(index, composer, changedValue);
            }
            // Kinds 14 to 16 each target a different file, AboutMePageKt, MineAssetsScreenKt and
            // AIReplyViewKt, passing index first as every case does.
            case 14: {
                Composer composer = (Composer) composerArg;
                int changedValue = ((Integer) changedArg).intValue();
                return AboutMePageKt.d(index, composer, changedValue);
            }
            case 15: {
                Composer composer = (Composer) composerArg;
                int changedValue = ((Integer) changedArg).intValue();
                return MineAssetsScreenKt.e(index, composer, changedValue);
            }
            case 16: {
                Composer composer = (Composer) composerArg;
                int changedValue = ((Integer) changedArg).intValue();
                return AIReplyViewKt.k(index, composer, changedValue);
            }
            // Kinds 17 and 18 both call into FeedbackPageKt, g then f, with identical arguments.
            case 17: {
                Composer composer = (Composer) composerArg;
                int changedValue = ((Integer) changedArg).intValue();
                return FeedbackPageKt.g(index, composer, changedValue);
            }
            case 18: {
                Composer composer = (Composer) composerArg;
                int changedValue = ((Integer) changedArg).intValue();
                return FeedbackPageKt.f(index, composer, changedValue);
            }
            // Kinds 19 and 20 go to the two pages from the createrole package,
            // AIGenerationImagePageKt.a and CreateAIRolePageKt.l.
            case 19: {
                Composer composer = (Composer) composerArg;
                int changedValue = ((Integer) changedArg).intValue();
                return AIGenerationImagePageKt.a(index, composer, changedValue);
            }
            case 20: {
                Composer composer = (Composer) composerArg;
                int changedValue = ((Integer) changedArg).intValue();
                return CreateAIRolePageKt.l(index, composer, changedValue);
            }
            // Kinds 21 and 22 split AIImageGenFailDialogKt between d and b, and kind 23 moves to
            // ModifyAIImagePromptDialogKt.d.
            case 21: {
                Composer composer = (Composer) composerArg;
                int changedValue = ((Integer) changedArg).intValue();
                return AIImageGenFailDialogKt.d(index, composer, changedValue);
            }
            case 22: {
                Composer composer = (Composer) composerArg;
                int changedValue = ((Integer) changedArg).intValue();
                return AIImageGenFailDialogKt.b(index, composer, changedValue);
            }
            case 23: {
                Composer composer = (Composer) composerArg;
                int changedValue = ((Integer) changedArg).intValue();
                return ModifyAIImagePromptDialogKt.d(index, composer, changedValue);
            }
            case 24: {
                Composer composer = (Composer) composerArg;
                int changedValue = ((Integer) changedArg).intValue();
                return PrivacyAgreementDialogKt.c(index, composer, changedValue);
            }
            // Kinds 24 to 26 reach PrivacyAgreementDialogKt.c, ForgetPasswordPageKt.a and
            // UserInfoScreenKt.j in turn.
            case 25: {
                Composer composer = (Composer) composerArg;
                int changedValue = ((Integer) changedArg).intValue();
                return ForgetPasswordPageKt.a(index, composer, changedValue);
            }
            case 26: {
                Composer composer = (Composer) composerArg;
                int changedValue = ((Integer) changedArg).intValue();
                return UserInfoScreenKt.j(index, composer, changedValue);
            }
            // Kinds 27 and 28 call ProductScreenKt.e and w; with the fallback below, three
            // distinct ProductScreenKt functions are reachable.
            case 27: {
                Composer composer = (Composer) composerArg;
                int changedValue = ((Integer) changedArg).intValue();
                return ProductScreenKt.e(index, composer, changedValue);
            }
            case 28: {
                Composer composer = (Composer) composerArg;
                int changedValue = ((Integer) changedArg).intValue();
                return ProductScreenKt.w(index, composer, changedValue);
            }
        }
        // Fallback for kind 29 and every value without a case; for example kind 100 calls
        // ProductScreenKt.f exactly as 29 would.
        Composer composer = (Composer) composerArg;
        int changedValue = ((Integer) changedArg).intValue();
        return ProductScreenKt.f(index, composer, changedValue);
    }
}
