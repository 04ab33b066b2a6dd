/*
 * Implements a restartable composable body for two screens, the user's own chat message and a
 * role-description cell. Both constructors store their values in the same shared slots and fix
 * kind at 0 or 1. invoke casts those slots back to the types of its branch and passes them, with
 * the Composer and an updated changed mask, to MyMsgView or DescriptionCell. It returns Unit.
 */
package com.zalralio.main.compose.ui.page.chat;

import androidx.compose.runtime.Composer;

import com.zalralio.main.compose.ui.page.main.createrole.AIDescReqFailState;
import com.zalralio.main.compose.ui.page.main.createrole.CreateAIRolePageKt;
import com.zalralio.main.db.result.MsgWithReply;
import com.zalralio.main.db.table.AIRole;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class ChatMsgContentLambda implements Function2 {
    public final int kind;
    public final int changed;
    public final boolean flag;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    public final Function1 valueCallback;
    /**
     * Holds an AIRole when kind is 0 and the description String when kind is 1.
     */
    public final Object roleOrText;
    /**
     * Holds a MsgWithReply when kind is 0 and an AIDescReqFailState when kind is 1.
     */
    public final Object msgOrState;
    /**
     * Holds a fourth Function0 when kind is 0 and a List when kind is 1. invoke casts it to match,
     * so the kind must never be paired with the other constructor's values.
     */
    public final Object actionOrList;

    /**
     * In this message-view form, the last Function0 goes into actionOrList instead of a dedicated
     * action field, because the slot is shared with the list used by kind 1.
     */
    public ChatMsgContentLambda(AIRole role, MsgWithReply msgWithReply, boolean z, Function0 function0, Function0 function02, Function0 function03, Function1 function1, Function0 function04, int i) {
        this.kind = 0;
        this.roleOrText = role;
        this.msgOrState = msgWithReply;
        this.flag = z;
        this.firstAction = function0;
        this.secondAction = function02;
        this.thirdAction = function03;
        this.valueCallback = function1;
        this.actionOrList = function04;
        this.changed = i;
    }

    /**
     * In this description form, the Function1 comes before the three Function0 actions, and invoke
     * passes them to DescriptionCell in that same order.
     */
    public ChatMsgContentLambda(String str, AIDescReqFailState failState, List list, boolean z, Function1 function1, Function0 function0, Function0 function02, Function0 function03, int i) {
        this.kind = 1;
        this.roleOrText = str;
        this.msgOrState = failState;
        this.actionOrList = list;
        this.flag = z;
        this.valueCallback = function1;
        this.firstAction = function0;
        this.secondAction = function02;
        this.thirdAction = function03;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Any kind other than 0 takes the DescriptionCell branch.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int i = ((Number) ((Integer) obj2)).intValue();
                AIRole role = (AIRole) this.roleOrText;
                MsgWithReply msgWithReply = (MsgWithReply) this.msgOrState;
                boolean z = this.flag;
                Function0 function0 = this.firstAction;
                Function0 function02 = this.secondAction;
                Function0 function03 = this.thirdAction;
                Function1 function1 = this.valueCallback;
                Function0 function04 = (Function0) this.actionOrList;
                int i2 = this.changed;
                // The argument order is the three actions, then the Function1, then the Function0
                // held in actionOrList. It mirrors the constructor, so reordering either side
                // would shift callbacks to the wrong parameter.
                MyMsgKt.MyMsgView(role, msgWithReply, z, function0, function02, function03, function1, function04, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int i3 = ((Number) ((Integer) obj2)).intValue();
                String str = (String) this.roleOrText;
                AIDescReqFailState failState = (AIDescReqFailState) this.msgOrState;
                List list = (List) this.actionOrList;
                boolean z2 = this.flag;
                Function1 function12 = this.valueCallback;
                Function0 function05 = this.firstAction;
                Function0 function06 = this.secondAction;
                Function0 function07 = this.thirdAction;
                int i4 = this.changed;
                // The changed mask gets bit 0 set before updateChangedFlags, as in the other
                // branch, so DescriptionCell restarts as a forced recomposition.
                CreateAIRolePageKt.DescriptionCell(str, failState, list, z2, function12, function05, function06, function07, composer2, RecomposeScopeImplKt.updateChangedFlags(i4 | 1));
                return Unit.INSTANCE;
        }
    }
}
