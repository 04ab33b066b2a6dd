package com.zalralio.main.compose.navigation;

import kotlin.jvm.functions.Function0;

/**
 * Supplies a route's serializer on demand. Kinds 0 to 11 follow the route names in alphabetical
 * order, from AboutMe to UserInfo.
 */
public final class MainRouteFunction0 implements Function0 {
    // Selects which route's serializer invoke returns
    public final int kind;

    public MainRouteFunction0(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Kind 11, and any value outside 0 to 10, returns the UserInfo serializer, so an
            // unknown kind never fails here.
            default:
                return MainRoute.UserInfo.createSerializer();
            case 10: 
                return MainRoute.SignUp.createSerializer();
            case 9: 
                return MainRoute.Product.createSerializer();
            case 8: 
                return MainRoute.MyOrder.createSerializer();
            case 7: 
                return MainRoute.MyAssets.createSerializer();
            case 6: 
                return MainRoute.Mine.createSerializer();
            case 5: 
                return MainRoute.Main.createSerializer();
            case 4: 
                return MainRoute.Login.createSerializer();
            case 3: 
                return MainRoute.Language.createSerializer();
            case 2: 
                return MainRoute.ForgetPassword.createSerializer();
            case 1: 
                return MainRoute.Feedback.createSerializer();
            // Kind 0 exits the switch to the AboutMe return.
            case 0: 
        }
        return MainRoute.AboutMe.createSerializer();
    }
}
