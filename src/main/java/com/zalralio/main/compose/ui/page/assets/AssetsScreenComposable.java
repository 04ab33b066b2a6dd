/*
 * Replays one of five screen-level composables with the arguments captured at construction: the
 * assets screen, the home module page, the login UserPolicy block, the sign-up route and the
 * user-info route. Each call gets the stored Function0 callback in the second position, except
 * MineAssetsScreen, where it comes first. Each call also gets the changed mask with its lowest bit
 * set and the unchanged defaults mask. The generic fields target, firstHandler and secondHandler
 * are reinterpreted per variant, so only the casts in invoke check their types. Two constructors
 * fix variants 0 and 1, and the seven-argument one takes the variant explicitly.
 */
package com.zalralio.main.compose.ui.page.assets;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.zalralio.main.compose.ui.page.main.home.HomeModulePageKt;
import com.zalralio.main.compose.ui.page.main.home.HomeViewModel;
import com.zalralio.main.compose.ui.page.main.mine.LoginScreenKt;
import com.zalralio.main.compose.ui.page.main.mine.SignUpScreenKt;
import com.zalralio.main.compose.ui.page.main.mine.SvSignupViewModel;
import com.zalralio.main.compose.ui.page.main.mine.SvUserInfoViewModel;
import com.zalralio.main.compose.ui.page.main.mine.UserInfoScreenKt;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

// Restart lambda for screen composables; the variant selects which screen is recomposed.
public final class AssetsScreenComposable implements Function2 {
    public final int variant;
    public final Object target;
    public final Function0 callback;
    public final Function firstHandler;
    public final Object secondHandler;
    public final int changed;
    /**
     * This default-argument mask is forwarded as-is to every branch, while changed gets its lowest
     * bit set first.
     */
    public final int defaults;

    /**
     * Because the fields are reinterpreted per variant, they must match the chosen branch; for
     * variant 3, for example, target must be a SvSignupViewModel and both handlers Function0
     * values.
     */
    public AssetsScreenComposable(Object target, Function0 callback, Function firstHandler, Function secondHandler, int changed, int defaults, int variant) {
        this.variant = variant;
        this.target = target;
        this.callback = callback;
        this.firstHandler = firstHandler;
        this.secondHandler = secondHandler;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int intValue = ((Integer) flagsArg).intValue();
        int variant = this.variant;
        int changed = this.changed;
        int defaults = this.defaults;
        Function firstHandler = this.firstHandler;
        Object secondHandler = this.secondHandler;
        Composer composer = (Composer) composerArg;
        Function0 callback = this.callback;
        Object target = this.target;
        switch (variant) {
            case 0:
                MineAssetsViewModel mineAssetsViewModel = (MineAssetsViewModel) target;
                Function1 firstCallback = (Function1) firstHandler;
                Function1 secondCallback = (Function1) secondHandler;
                // For variant 0, the callback leads, the view model follows, and then both
                // Function1 handlers come in stored order.
                MineAssetsScreenKt.MineAssetsScreen(callback, mineAssetsViewModel, firstCallback, secondCallback, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            case 1:
                Function1 homeCallback = (Function1) firstHandler;
                Function0 homeAction = (Function0) target;
                // For variant 1, target holds a Function0 action and secondHandler holds the
                // HomeViewModel, which matches where the variant-1 constructor put them.
                HomeModulePageKt.HomeModulePage(homeCallback, callback, homeAction, (HomeViewModel) secondHandler, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            case 2:
                // For the login screen's UserPolicy, target is a Modifier, not a view model.
                Function0 loginAction = (Function0) firstHandler;
                LoginScreenKt.UserPolicy((Modifier) target, callback, loginAction, (Function0) secondHandler, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            case 3:
                Function0 signUpAction = (Function0) firstHandler;
                // For variant 3, target is the sign-up view model and both handlers are
                // zero-argument actions.
                SignUpScreenKt.SignUpRoute((SvSignupViewModel) target, callback, signUpAction, (Function0) secondHandler, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            default:
                Function1 userInfoCallback = (Function1) firstHandler;
                Function1 userInfoSecondCallback = (Function1) secondHandler;
                // Any variant above 3 goes to the user-info route, with two Function1 handlers.
                UserInfoScreenKt.UserInfoRoute((SvUserInfoViewModel) target, callback, userInfoCallback, userInfoSecondCallback, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes variant 0, putting the view model in target and the two callbacks in the handler
     * fields.
     */
    public AssetsScreenComposable(Function0 callback, MineAssetsViewModel mineAssetsViewModel, Function1 firstCallback, Function1 secondCallback, int changed, int defaults) {
        this.variant = 0;
        this.callback = callback;
        this.target = mineAssetsViewModel;
        this.firstHandler = firstCallback;
        this.secondHandler = secondCallback;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fixes variant 1, storing homeAction in target and the view model in secondHandler; this is
     * why that branch reads them crosswise.
     */
    public AssetsScreenComposable(Function1 homeCallback, Function0 callback, Function0 homeAction, HomeViewModel homeViewModel, int changed, int defaults) {
        this.variant = 1;
        this.firstHandler = homeCallback;
        this.callback = callback;
        this.target = homeAction;
        this.secondHandler = homeViewModel;
        this.changed = changed;
        this.defaults = defaults;
    }
}
