/*
 * Composable restart lambda that stores up to four object arguments, one function and two int flag
 * words, and on invoke calls one of six composables chosen by switching_field, passing along the
 * Composer and int it receives. The first constructor always selects branch 0; the other two take
 * the branch as their last argument and fill the fields in different orders, so each branch casts
 * the fields back in the order its constructor stored them. Pairing a constructor with the wrong
 * branch fails as ClassCastException at invoke.
 */
package app.ui;

import android.net.Uri;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;

import app.compose.PasswordToggleAction;
import app.compose.TextChangeHandler;

import com.zalralio.main.compose.ui.components.DTNavigationBarKt;
import com.zalralio.main.compose.ui.components.DTNavigationItemData;
import com.zalralio.main.compose.ui.page.main.createrole.CreateAIRolePageKt;
import com.zalralio.main.compose.ui.page.main.createrole.CreateAIRoleViewModel;
import com.zalralio.main.compose.ui.page.main.mine.LoginScreenKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class ComposableBridge implements Function2 {
    /**
     * Changed flags of the wrapped call; branch 0 sets the force bit on it, the other branches
     * forward it unchanged.
     */
    public final int content;
    /**
     * Second flag word, forwarded as-is by every branch.
     */
    public final int coordinator;
    /**
     * Branch selector: 0 to 4 pick explicit cases, and any other value falls through to the
     * loginEmailUpdate default.
     */
    public final int switching_field;
    public final Object subject;
    public final Object modifier;
    public final Function callback;
    public final Object option;
    public final Object detail;

    /**
     * Always builds a branch-0 bridge, placing its arguments in subject, modifier, option, detail
     * and callback exactly where stateContent reads them.
     */
    public ComposableBridge(PasswordToggleAction passwordToggleAction, Modifier modifier, TextChangeHandler textChangeHandler, PasswordToggleAction passwordToggleAction2, Function4 function4, int i, int i2) {
        this.switching_field = 0;
        this.subject = passwordToggleAction;
        this.modifier = modifier;
        this.option = textChangeHandler;
        this.detail = passwordToggleAction2;
        this.callback = function4;
        this.content = i;
        this.coordinator = i2;
    }

    /**
     * The second argument goes to detail and the third to modifier, matching the casts in branches
     * 1 to 3.
     */
    public ComposableBridge(Object obj, Object obj2, Object obj3, Object obj4, Function function, int i, int i2, int i3) {
        this.switching_field = i3;
        this.subject = obj;
        this.detail = obj2;
        this.modifier = obj3;
        this.option = obj4;
        this.callback = function;
        this.content = i;
        this.coordinator = i2;
    }

    /**
     * Stores the Modifier first and the String in detail; obj must be a String for branch 4 or a
     * TextFieldValue for the default branch.
     */
    public ComposableBridge(Modifier modifier, Object obj, String str, Function1 function1, Function1 function12, int i, int i2, int i3) {
        this.switching_field = i3;
        this.modifier = modifier;
        this.subject = obj;
        this.detail = str;
        this.option = function1;
        this.callback = function12;
        this.content = i;
        this.coordinator = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switching_field) {
            case 0:
                PasswordToggleAction passwordToggleAction = (PasswordToggleAction) this.subject;
                Modifier modifier = (Modifier) this.modifier;
                TextChangeHandler textChangeHandler = (TextChangeHandler) this.option;
                PasswordToggleAction passwordToggleAction2 = (PasswordToggleAction) this.detail;
                Function4 function4 = (Function4) this.callback;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // OR-ing 1 sets bit 0, which Compose reads as force-recompose, so content 6
                // becomes 7 before updateChangedFlags; the incoming int is unboxed and ignored.
                PurchaseQueryContinuation.stateContent(passwordToggleAction, modifier, textChangeHandler, passwordToggleAction2, function4, composer, RecomposeScopeImplKt.updateChangedFlags(this.content | 1), this.coordinator);
                return Unit.INSTANCE;
            case 1:
                // From here on, branches pass content unchanged plus the incoming int as an extra
                // argument, and return whatever the callee returns.
                return NavHostKt.m((NavHostController) this.subject, (String) this.detail, (Modifier) this.modifier, (String) this.option, (Function1) this.callback, this.content, this.coordinator, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return DTNavigationBarKt.invokeNavigationBar((PagerState) this.subject, (List) this.detail, (DTNavigationItemData) this.modifier, (Function0) this.option, (Function4) this.callback, this.content, this.coordinator, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return CreateAIRolePageKt.invokeUploadImageCell((Uri) this.subject, (CreateAIRoleViewModel.VerifiedState) this.detail, (Function0) this.modifier, (Function0) this.option, (Function0) this.callback, this.content, this.coordinator, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return LoginScreenKt.loginPwdUpdate((Modifier) this.modifier, (String) this.subject, (String) this.detail, (Function1) this.option, (Function1) this.callback, this.content, this.coordinator, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return LoginScreenKt.loginEmailUpdate((Modifier) this.modifier, (TextFieldValue) this.subject, (String) this.detail, (Function1) this.option, (Function1) this.callback, this.content, this.coordinator, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
