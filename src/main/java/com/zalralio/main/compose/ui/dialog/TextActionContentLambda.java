/*
 * Restart lambda for three composables that each take a text and an action: a character image
 * selection, a chat avatar and a language item on the mine page. invoke forwards both values with
 * the force bit set on the captured flags. Any classId other than 0 or 1 draws the language item.
 */
package com.zalralio.main.compose.ui.dialog;

import androidx.compose.runtime.Composer;

import com.zalralio.main.compose.ui.page.chat.RoleMsgKt;
import com.zalralio.main.compose.ui.page.main.mine.MinePageKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class TextActionContentLambda implements Function2 {
    // Selects which composable this lambda forwards to.
    public final int classId;
    public final String text;
    public final Function0 onAction;
    public final int flags;

    /**
     * i is the change flags and i2 the selector, so a call such as (text, action, flags, 1) yields
     * ChatAvatar.
     */
    public TextActionContentLambda(String string, Function0 function0, int i, int i2) {
        this.classId = i2;
        this.text = string;
        this.onAction = function0;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (classId) {
            case 0 -> {
                CharacterImageBottomSheetKt.CharacterImageSelection(text, onAction, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 1 -> {
                RoleMsgKt.ChatAvatar(text, onAction, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            default -> {
                MinePageKt.ItemLanguage(text, onAction, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
