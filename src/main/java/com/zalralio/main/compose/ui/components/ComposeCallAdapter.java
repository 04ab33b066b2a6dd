/*
 * Lets one Function2 class stand for seven differently typed calls: each constructor fixes kind
 * from 0 to 6 and files its arguments into the shared firstArg, secondArg and callback slots,
 * whose real types depend on kind. invoke switches on kind, casts those slots back to the types
 * the matching constructor accepted, unwraps the Composer and boxed int it receives, and forwards
 * everything together with flag and changed. The constructors are the only writers of these final
 * fields, so a slot's type and kind are always set together.
 */
package com.zalralio.main.compose.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.text.input.TextFieldValue;

import com.zalralio.main.bean.AIImageStyle;
import com.zalralio.main.compose.ui.dialog.AIRoleSex;
import com.zalralio.main.compose.ui.dialog.UserInfoDialogKt;
import com.zalralio.main.compose.ui.page.explore.ExploreRoleScreenKt;
import com.zalralio.main.compose.ui.page.main.chats.ChatDialogKt;
import com.zalralio.main.compose.ui.page.main.createrole.AIGenerationImagePageKt;
import com.zalralio.main.compose.ui.page.main.mine.LoginScreenKt;
import com.zalralio.main.compose.ui.page.roledetail.RoleDetailScreenKt;

import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeCallAdapter implements Function2 {

    public final boolean flag;
    /**
     * Typed Object because it holds a Painter for kind 0, a Function0 for 1 and 6, a List for 2, a
     * Function1 for 3, an AIImageStyle for 4 and a Modifier for 5.
     */
    public final Object firstArg;
    /**
     * Likewise kind-dependent: a String for kinds 0, 1 and 3, a Function1 for 2, an AIRoleSex for
     * 4, a TextFieldValue for 5 and a Function0 for 6.
     */
    public final Object secondArg;
    /**
     * Typed as kotlin.Function so it can hold a Function0 for kinds 0, 1, 2, 3 and 6 and a
     * Function1 for kinds 4 and 5.
     */
    public final Function callback;
    public final int changed;

    /**
     * Never a constructor argument; each of the seven constructors has a distinct sequence of
     * parameter types, so overload resolution at the call site picks both the constructor and the
     * kind it writes.
     */
    public final int kind;

    public ComposeCallAdapter(boolean flag, Painter firstArg, String secondArg, Function0 callback, int changed) {
        this.kind = 0;
        this.flag = flag;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.callback = callback;
        this.changed = changed;
    }

    /**
     * The Function0 stored as firstArg is the last function parameter here, and invoke passes it
     * to UserInfoDialogKt.l after callback, so callers must not swap the two Function0 arguments.
     */
    public ComposeCallAdapter(boolean flag, String secondArg, Function0 callback, Function0 firstArg, int changed) {
        this.kind = 1;
        this.flag = flag;
        this.secondArg = secondArg;
        this.callback = callback;
        this.firstArg = firstArg;
        this.changed = changed;
    }

    public ComposeCallAdapter(List firstArg, boolean flag, Function0 callback, Function1 secondArg, int changed) {
        this.kind = 2;
        this.firstArg = firstArg;
        this.flag = flag;
        this.callback = callback;
        this.secondArg = secondArg;
        this.changed = changed;
    }

    /**
     * Mirrors the kind 2 layout with roles reversed: the String goes into secondArg and the
     * Function1 into firstArg, whereas kind 2 puts the List in firstArg and the Function1 in
     * secondArg.
     */
    public ComposeCallAdapter(String secondArg, boolean flag, Function0 callback, Function1 firstArg, int changed) {
        this.kind = 3;
        this.secondArg = secondArg;
        this.flag = flag;
        this.callback = callback;
        this.firstArg = firstArg;
        this.changed = changed;
    }

    public ComposeCallAdapter(AIImageStyle firstArg, AIRoleSex secondArg, boolean flag, Function1 callback, int changed) {
        this.kind = 4;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.flag = flag;
        this.callback = callback;
        this.changed = changed;
    }

    public ComposeCallAdapter(Modifier firstArg, boolean flag, TextFieldValue secondArg, Function1 callback, int changed) {
        this.kind = 5;
        this.firstArg = firstArg;
        this.flag = flag;
        this.secondArg = secondArg;
        this.callback = callback;
        this.changed = changed;
    }

    /**
     * All three function slots hold a Function0 here, so nothing in the types stops a caller from
     * passing them in the wrong order; invoke forwards callback first, then flag, firstArg and
     * secondArg.
     */
    public ComposeCallAdapter(Function0 callback, boolean flag, Function0 firstArg, Function0 secondArg, int changed) {
        this.kind = 6;
        this.callback = callback;
        this.flag = flag;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.changed = changed;
    }

    /**
     * A wrong slot type would surface as ClassCastException in the case for that kind, and a null
     * second argument fails when it is unboxed to int.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                Painter painter = (Painter) this.firstArg;
                String text = (String) this.secondArg;
                Function0 callbackFunction = (Function0) this.callback;
                Composer composer = (Composer) composerArg;
                int changedValue = ((Integer) changedArg).intValue();
                return SexSelectorKt.b(flag, painter, text, callbackFunction, changed, composer, changedValue);
            }
            case 1: {
                String text = (String) this.secondArg;
                Function0 callbackFunction = (Function0) this.callback;
                Function0 firstFunction = (Function0) this.firstArg;
                Composer composer = (Composer) composerArg;
                int changedValue = ((Integer) changedArg).intValue();
                return UserInfoDialogKt.l(flag, text, callbackFunction, firstFunction, changed, composer, changedValue);
            }
            case 2: {
                List list = (List) this.firstArg;
                Function0 callbackFunction = (Function0) this.callback;
                Function1 secondFunction = (Function1) this.secondArg;
                Composer composer = (Composer) composerArg;
                int changedValue = ((Integer) changedArg).intValue();
                return ExploreRoleScreenKt.a(list, flag, callbackFunction, secondFunction, changed, composer, changedValue);
            }
            case 3: {
                String text = (String) this.secondArg;
                Function0 callbackFunction = (Function0) this.callback;
                Function1 firstFunction = (Function1) this.firstArg;
                Composer composer = (Composer) composerArg;
                int changedValue = ((Integer) changedArg).intValue();
                return ChatDialogKt.b(text, flag, callbackFunction, firstFunction, changed, composer, changedValue);
            }
            case 4: {
                AIImageStyle imageStyle = (AIImageStyle) this.firstArg;
                AIRoleSex roleSex = (AIRoleSex) this.secondArg;
                Function1 callbackFunction = (Function1) this.callback;
                Composer composer = (Composer) composerArg;
                int changedValue = ((Integer) changedArg).intValue();
                return AIGenerationImagePageKt.b(imageStyle, roleSex, flag, callbackFunction, changed, composer, changedValue);
            }
            case 5: {
                Modifier modifier = (Modifier) this.firstArg;
                TextFieldValue textFieldValue = (TextFieldValue) this.secondArg;
                Function1 callbackFunction = (Function1) this.callback;
                Composer composer = (Composer) composerArg;
                int changedValue = ((Integer) changedArg).intValue();
                return LoginScreenKt.D(modifier, flag, textFieldValue, callbackFunction, changed, composer, changedValue);
            }
            // Only kind 6 reaches here, since the constructors set nothing outside 0 to 6.
            default: {
                Function0 callbackFunction = (Function0) this.callback;
                Function0 firstFunction = (Function0) this.firstArg;
                Function0 secondFunction = (Function0) this.secondArg;
                Composer composer = (Composer) composerArg;
                int changedValue = ((Integer) changedArg).intValue();
                return RoleDetailScreenKt.f(callbackFunction, flag, firstFunction, secondFunction, changed, composer, changedValue);
            }
        }
    }
}
