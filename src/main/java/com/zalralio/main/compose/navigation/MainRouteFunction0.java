/*
 * Returns the serializer of one MainRoute singleton, picked by a kind fixed at construction; no
 * other state is captured, so repeated calls on one instance give the serializer of the same
 * route.
 */
package com.zalralio.main.compose.navigation;

import kotlin.jvm.functions.Function0;

public final class MainRouteFunction0 implements Function0 {
    // Selects which route's serializer invoke returns
    public final int kind;

    public MainRouteFunction0(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 10 follow the route names in alphabetical order, AboutMe through SignUp, and
        // every other kind, such as 11 or a negative value, yields the UserInfo serializer.
        switch (this.kind) {
            default:
                return MainRoute.UserInfo.INSTANCE.serializer();
            case 10: 
                return MainRoute.SignUp.INSTANCE.serializer();
            case 9: 
                return MainRoute.Product.INSTANCE.serializer();
            case 8: 
                return MainRoute.MyOrder.INSTANCE.serializer();
            case 7: 
                return MainRoute.MyAssets.INSTANCE.serializer();
            case 6: 
                return MainRoute.Mine.INSTANCE.serializer();
            case 5: 
                return MainRoute.Main.INSTANCE.serializer();
            case 4: 
                return MainRoute.Login.INSTANCE.serializer();
            case 3: 
                return MainRoute.Language.INSTANCE.serializer();
            case 2: 
                return MainRoute.ForgetPassword.INSTANCE.serializer();
            case 1: 
                return MainRoute.Feedback.INSTANCE.serializer();
            // Case 0 is empty and leaves the switch, so AboutMe is served by the return below it.
            case 0: 
        }
        return MainRoute.AboutMe.INSTANCE.serializer();
    }
}
