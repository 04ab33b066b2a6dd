/*
 * Implements a restartable composable body for the chat top bar or a role video message. Both
 * constructors fill shared fields, fixing kind at 0 or 1, and invoke casts subject and extra back
 * per kind. The stored changed mask is refreshed with bit 0 set for each call, and Unit is
 * returned.
 */
package com.zalralio.main.compose.ui.page.chat;

import androidx.compose.runtime.Composer;

import com.zalralio.main.db.table.MsgRecord;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class MsgRowContent implements Function2 {
    public final int kind;
    public final int changed;
    public final boolean flag;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    public final Object subject;
    /**
     * Holds a second String for the top bar when kind is 0, and a fourth Function0 for the video
     * message when kind is 1.
     */
    public final Object extra;

    /**
     * Top-bar form: two strings, a flag and three actions.
     */
    public MsgRowContent(String str, String str2, boolean z, Function0 function0, Function0 function02, Function0 function03, int i) {
        this.kind = 0;
        this.subject = str;
        this.extra = str2;
        this.flag = z;
        this.firstAction = function0;
        this.secondAction = function02;
        this.thirdAction = function03;
        this.changed = i;
    }

    /**
     * Video-message form. The fourth Function0 goes into extra because only three action fields
     * exist.
     */
    public MsgRowContent(MsgRecord msgRecord, boolean z, Function0 function0, Function0 function02, Function0 function03, Function0 function04, int i) {
        this.kind = 1;
        this.subject = msgRecord;
        this.flag = z;
        this.firstAction = function0;
        this.secondAction = function02;
        this.thirdAction = function03;
        this.extra = function04;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) ((Integer) obj2)).intValue();
                // subject and extra are passed as the top bar's first two String arguments, in the
                // order the constructor received them.
                ChatTopBarKt.ChatTopBar((String) this.subject, (String) this.extra, this.flag, this.firstAction, this.secondAction, this.thirdAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) ((Integer) obj2)).intValue();
                // Any kind other than 0 takes this branch. extra is cast to Function0 and passed
                // last among the actions.
                RoleMsgKt.RoleVideoMsgView((MsgRecord) this.subject, this.flag, this.firstAction, this.secondAction, this.thirdAction, (Function0) this.extra, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
