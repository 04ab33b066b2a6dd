/*
 * Packs the arguments of nine composables into one Function2 so a single class can re-run any of
 * them with a supplied Composer. Each constructor fixes kind from 0 to 8 and spreads its
 * parameters over four Object slots, a Function1, a Function and two int masks. invoke casts the
 * slots back for that kind and calls, by kind order, BindEmailScreen, BindEmailRoute,
 * CheckExistAccountPwdRoute, CreateAccountRoute, CreateAccountScreen, LoginRoute, MineRoute,
 * ConfirmPwd or RoleDetailScreen. Every call sets the changed mask's lowest bit and passes
 * defaults unchanged.
 */
package com.zalralio.main.compose.ui.page.main.mine;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.input.TextFieldValue;

import com.zalralio.main.bean.BindAccountBean;
import com.zalralio.main.compose.ui.page.roledetail.DTRoleDetailViewModel;
import com.zalralio.main.compose.ui.page.roledetail.RoleDetailScreenKt;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class ScreenComposable implements Function2 {
    // selects which composable this instance restarts; the other fields hold its captured arguments
    public final int kind;
    /**
     * third, fourth, first and second are untyped slots. The parameter stored in each depends on
     * the constructor, so invoke's casts for a kind must mirror the constructor with that kind, or
     * a ClassCastException follows.
     */
    public final Object third;
    public final Object fourth;
    public final Object first;
    public final Object second;
    /**
     * Set by every constructor and always passed on as a Function1 without a cast.
     */
    public final Function1 callback;
    /**
     * Typed Function because kind 7 stores a Function1 here while every other kind stores a
     * Function0; invoke casts it to match.
     */
    public final Function action;
    /**
     * Changed mask captured at construction. invoke passes changed | 1 through updateChangedFlags,
     * which turns 8 into 9 and leaves 9 as 9.
     */
    public final int changed;
    /**
     * Defaults mask, forwarded unchanged as the composable's last argument.
     */
    public final int defaults;

    /**
     * Kind 7 (ConfirmPwd): the modifier goes in third, the three strings in fourth, first and
     * second in parameter order, and the second Function1 in action.
     */
    public ScreenComposable(Modifier modifier, String str, String str2, String str3, Function1 function1, Function1 function12, int changed, int defaults) {
        this.kind = 7;
        this.third = modifier;
        this.fourth = str;
        this.first = str2;
        this.second = str3;
        this.callback = function1;
        this.action = function12;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Kind 0 (BindEmailScreen): the text field value goes in third, the bean in first, the string
     * in fourth, the view model in second and the Function0 in action.
     */
    public ScreenComposable(TextFieldValue textFieldValue, BindAccountBean bindAccountBean, String str, BindEmailViewModel bindEmailViewModel, Function0 function0, Function1 function1, int changed, int defaults) {
        this.kind = 0;
        this.third = textFieldValue;
        this.first = bindAccountBean;
        this.fourth = str;
        this.second = bindEmailViewModel;
        this.action = function0;
        this.callback = function1;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Kind 1 (BindEmailRoute): the bean goes in first, the view model in second and the Function0
     * in action, then the three Function1 parameters in callback, third and fourth.
     */
    public ScreenComposable(BindAccountBean bindAccountBean, BindEmailViewModel bindEmailViewModel, Function0 function0, Function1 function1, Function1 function12, Function1 function13, int changed, int defaults) {
        this.kind = 1;
        this.first = bindAccountBean;
        this.second = bindEmailViewModel;
        this.action = function0;
        this.callback = function1;
        this.third = function12;
        this.fourth = function13;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Kind 2 (CheckExistAccountPwdRoute): the bean goes in first, the check-password view model in
     * third, the create-account view model in fourth, and the two Function0 parameters in action
     * and second.
     */
    public ScreenComposable(BindAccountBean bindAccountBean, SvCheckExistAccountPwdViewModel svCheckExistAccountPwdViewModel, SvCreateAccountViewModel svCreateAccountViewModel, Function0 function0, Function1 function1, Function0 function02, int changed, int defaults) {
        this.kind = 2;
        this.first = bindAccountBean;
        this.third = svCheckExistAccountPwdViewModel;
        this.fourth = svCreateAccountViewModel;
        this.action = function0;
        this.callback = function1;
        this.second = function02;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Kind 3 (CreateAccountRoute): the bean goes in first and the view model in third, the
     * Function1 parameters in callback and fourth, and the Function0 parameters in action and
     * second.
     */
    public ScreenComposable(BindAccountBean bindAccountBean, SvCreateAccountViewModel svCreateAccountViewModel, Function1 function1, Function1 function12, Function0 function0, Function0 function02, int changed, int defaults) {
        this.kind = 3;
        this.first = bindAccountBean;
        this.third = svCreateAccountViewModel;
        this.callback = function1;
        this.fourth = function12;
        this.action = function0;
        this.second = function02;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Kind 4 (CreateAccountScreen): the bean goes in first, the string in fourth and the view
     * model in third, the Function1 parameters in callback and second, and the Function0 in
     * action.
     */
    public ScreenComposable(BindAccountBean bindAccountBean, String str, SvCreateAccountViewModel svCreateAccountViewModel, Function1 function1, Function1 function12, Function0 function0, int changed, int defaults) {
        this.kind = 4;
        this.first = bindAccountBean;
        this.fourth = str;
        this.third = svCreateAccountViewModel;
        this.callback = function1;
        this.second = function12;
        this.action = function0;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Kind 5 (LoginRoute): the view model goes in third and the Function1 in callback, then the
     * four Function0 parameters in action, first, fourth and second, in that order.
     */
    public ScreenComposable(DTLoginViewModel dTLoginViewModel, Function1 function1, Function0 function0, Function0 function02, Function0 function03, Function0 function04, int changed, int defaults) {
        this.kind = 5;
        this.third = dTLoginViewModel;
        this.callback = function1;
        this.action = function0;
        this.first = function02;
        this.fourth = function03;
        this.second = function04;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Kind 6 (MineRoute): the view model goes in third, the four Function0 parameters in action,
     * first, fourth and second, and the Function1 last, in callback.
     */
    public ScreenComposable(MineViewModel mineViewModel, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function1 function1, int changed, int defaults) {
        this.kind = 6;
        this.third = mineViewModel;
        this.action = function0;
        this.first = function02;
        this.fourth = function03;
        this.second = function04;
        this.callback = function1;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Kind 8 (RoleDetailScreen): the Function0 goes in action, the Function2 in third, the next
     * two Function0 parameters in first and fourth, the Function1 in callback and the role view
     * model in second.
     */
    public ScreenComposable(Function0 function0, Function2 function2, Function0 function02, Function0 function03, Function1 function1, DTRoleDetailViewModel dTRoleDetailViewModel, int changed, int defaults) {
        this.kind = 8;
        this.action = function0;
        this.third = function2;
        this.first = function02;
        this.fourth = function03;
        this.callback = function1;
        this.second = dTRoleDetailViewModel;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // kind is final and only the constructors set it, to values 0 through 8, so the default
        // branch runs only for kind 8.
        switch (this.kind) {
            // Each branch unboxes the Integer argument, so it must be non-null; the mask passed on
            // comes from changed, not from this argument.
            case 0: {
                TextFieldValue textFieldValue = (TextFieldValue) this.third;
                BindAccountBean bindAccountBean = (BindAccountBean) this.first;
                String str = (String) this.fourth;
                BindEmailViewModel bindEmailViewModel = (BindEmailViewModel) this.second;
                Function0 function0 = (Function0) this.action;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Argument order: text field value, bean, string, view model, Function0, then
                // callback.
                BindEmailScreenKt.BindEmailScreen(textFieldValue, bindAccountBean, str, bindEmailViewModel, function0, this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            case 1: {
                BindAccountBean bindAccountBean = (BindAccountBean) this.first;
                BindEmailViewModel bindEmailViewModel = (BindEmailViewModel) this.second;
                Function0 function0 = (Function0) this.action;
                Function1 function12 = (Function1) this.third;
                Function1 function13 = (Function1) this.fourth;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // callback sits between the Function0 and the two Function1 values taken from
                // third and fourth.
                BindEmailScreenKt.BindEmailRoute(bindAccountBean, bindEmailViewModel, function0, this.callback, function12, function13, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            case 2: {
                BindAccountBean bindAccountBean = (BindAccountBean) this.first;
                SvCheckExistAccountPwdViewModel svCheckExistAccountPwdViewModel = (SvCheckExistAccountPwdViewModel) this.third;
                SvCreateAccountViewModel svCreateAccountViewModel = (SvCreateAccountViewModel) this.fourth;
                Function0 function0 = (Function0) this.action;
                Function0 function02 = (Function0) this.second;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The two view models follow the bean, then come action, callback and the
                // Function0 held in second.
                CheckExistAccountPwdScreenKt.CheckExistAccountPwdRoute(bindAccountBean, svCheckExistAccountPwdViewModel, svCreateAccountViewModel, function0, this.callback, function02, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            case 3: {
                BindAccountBean bindAccountBean = (BindAccountBean) this.first;
                SvCreateAccountViewModel svCreateAccountViewModel = (SvCreateAccountViewModel) this.third;
                Function1 function12 = (Function1) this.fourth;
                Function0 function0 = (Function0) this.action;
                Function0 function02 = (Function0) this.second;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The route takes callback before the Function1 from fourth, then the two
                // Function0 values from action and second.
                CreateAccountScreenKt.CreateAccountRoute(bindAccountBean, svCreateAccountViewModel, this.callback, function12, function0, function02, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            case 4: {
                BindAccountBean bindAccountBean = (BindAccountBean) this.first;
                String str = (String) this.fourth;
                SvCreateAccountViewModel svCreateAccountViewModel = (SvCreateAccountViewModel) this.third;
                Function1 function12 = (Function1) this.second;
                Function0 function0 = (Function0) this.action;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Unlike kind 3, the string from fourth follows the bean, and the view model comes
                // third in the call.
                CreateAccountScreenKt.CreateAccountScreen(bindAccountBean, str, svCreateAccountViewModel, this.callback, function12, function0, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            case 5: {
                DTLoginViewModel dTLoginViewModel = (DTLoginViewModel) this.third;
                Function0 function0 = (Function0) this.action;
                Function0 function02 = (Function0) this.first;
                Function0 function03 = (Function0) this.fourth;
                Function0 function04 = (Function0) this.second;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // callback comes right after the view model, then action, first, fourth and
                // second.
                LoginScreenKt.LoginRoute(dTLoginViewModel, this.callback, function0, function02, function03, function04, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            case 6: {
                MineViewModel mineViewModel = (MineViewModel) this.third;
                Function0 function0 = (Function0) this.action;
                Function0 function02 = (Function0) this.first;
                Function0 function03 = (Function0) this.fourth;
                Function0 function04 = (Function0) this.second;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Here the four Function0 values follow the view model, and callback is the last
                // argument before the Composer.
                MinePageKt.MineRoute(mineViewModel, function0, function02, function03, function04, this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            case 7: {
                Modifier modifier = (Modifier) this.third;
                String str = (String) this.fourth;
                String str2 = (String) this.first;
                String str3 = (String) this.second;
                Function1 function12 = (Function1) this.action;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // action is cast to Function1 here, the one kind where it is not a Function0.
                SignUpScreenKt.ConfirmPwd(modifier, str, str2, str3, this.callback, function12, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            default: {
                Function0 function0 = (Function0) this.action;
                Function2 function2 = (Function2) this.third;
                Function0 function02 = (Function0) this.first;
                Function0 function03 = (Function0) this.fourth;
                DTRoleDetailViewModel viewModel = (DTRoleDetailViewModel) this.second;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The role view model from second is passed after callback, just before the
                // Composer.
                RoleDetailScreenKt.RoleDetailScreen(function0, function2, function02, function03, this.callback, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
