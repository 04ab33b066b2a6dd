/*
 * One restart lambda reused for fourteen screen fragments that each need only a callback, across
 * dialogs, the about, assets, chat, create-role, language and mine pages. The constructor stores a
 * selector, the callback and change flags. invoke unboxes p1 and passes callback, flags, Composer
 * and that int to the helper classId picks, then returns the helper's result. Unlike the
 * Unit-returning lambdas in this package, it doesn't set the force bit itself, and the helper gets
 * both flag values.
 */
package com.zalralio.main.compose.ui.dialog;

import androidx.compose.runtime.Composer;

import com.zalralio.main.compose.ui.page.about.AboutMePageKt;
import com.zalralio.main.compose.ui.page.assets.MineAssetsScreenKt;
import com.zalralio.main.compose.ui.page.chat.AIReplyViewKt;
import com.zalralio.main.compose.ui.page.main.createrole.AIGenerationImagePageKt;
import com.zalralio.main.compose.ui.page.main.createrole.SelectVoicePageKt;
import com.zalralio.main.compose.ui.page.main.language.LanguagePageKt;
import com.zalralio.main.compose.ui.page.main.mine.MinePageKt;
import com.zalralio.main.compose.ui.page.main.mine.SignUpScreenKt;
import com.zalralio.main.compose.ui.page.main.mine.UserInfoScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    // Selects which composable this lambda forwards to.
    public final int classId;
    /**
     * Passed unchanged to every branch, and the called helper decides how it is used.
     */
    public final Function0 onBack;

    /**
     * i is the change flags and i2 the selector, the same order as in BottomDialogContentLambda.
     */
    public ScreenContentLambda(int i, int i2, Function0 function0) {
        this.classId = i2;
        this.onBack = function0;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // The switch uses colon labels, but every label returns, so no case falls through into the
        // next.
        switch (classId) {
    case 0:
                return CharacterImageBottomSheetKt.recomposeTitle(onBack, flags, (Composer) p0, ((Integer) p1).intValue());
    case 1:
                return CharacterImageHelpDialogKt.invokeCharacterImageHelpDialog(onBack, flags, (Composer) p0, ((Integer) p1).intValue());
    case 2:
                return CharacterImageHelpDialogKt.invokeGotItBtn(onBack, flags, (Composer) p0, ((Integer) p1).intValue());
    case 3:
                return CreateRoleBottomSheetKt.callConfirmBtn(onBack, flags, (Composer) p0, ((Integer) p1).intValue());
    case 4:
                return GuestPaySuccessDialogKt.confirmBtnLambda(onBack, flags, (Composer) p0, ((Integer) p1).intValue());
    case 5:
                return AboutMePageKt.recomposeCheckUpdateBtn(onBack, flags, (Composer) p0, ((Integer) p1).intValue());
    case 6:
                return MineAssetsScreenKt.emptyAssetViewEntry(onBack, flags, (Composer) p0, ((Integer) p1).intValue());
    case 7:
                return AIReplyViewKt.renderNoFreeTrialsView(onBack, flags, (Composer) p0, ((Integer) p1).intValue());
    case 8:
                return AIGenerationImagePageKt.invokeAIDescFailedContent(onBack, flags, (Composer) p0, ((Integer) p1).intValue());
    case 9:
                return SelectVoicePageKt.invokeTitleBar(onBack, flags, (Composer) p0, ((Integer) p1).intValue());
    case 10:
                return LanguagePageKt.languagePageRecompose(onBack, flags, (Composer) p0, ((Integer) p1).intValue());
    case 11:
                return MinePageKt.recomposeVipState(onBack, flags, (Composer) p0, ((Integer) p1).intValue());
    case 12:
                return SignUpScreenKt.recomposeSignUpHelp(onBack, flags, (Composer) p0, ((Integer) p1).intValue());
    // Any classId outside 0 to 12 renders the UserInfoScreen title top bar.
    default:
                return UserInfoScreenKt.updateTitleTopBar(onBack, flags, (Composer) p0, ((Integer) p1).intValue());
        }
    }

    /**
     * Declared after invoke but still final and set once in the constructor; its position has no
     * effect on behaviour.
     */
    public final int flags;
}
