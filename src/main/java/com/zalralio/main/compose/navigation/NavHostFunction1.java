/*
 * Takes one argument and hands it, cast to the type the chosen callback needs, together with the
 * captured NavHostController to a navigation handler selected by kind. Arguments are MainRoute
 * targets, text, Long values, a Voice row or a BindAccountBean, while the default case builds the
 * navigation graph from a NavGraphBuilder. Each kind must be paired with an argument of matching
 * type, because the type is checked only by the cast inside invoke.
 */
package com.zalralio.main.compose.navigation;

import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;

import com.zalralio.main.bean.BindAccountBean;
import com.zalralio.main.db.table.Voice;

import kotlin.jvm.functions.Function1;

public final class NavHostFunction1 implements Function1 {
    // Selects which navigation callback invoke forwards to
    public final int kind;
    public final NavHostController navController;

    public NavHostFunction1(NavHostController navHostController, int kind) {
        this.kind = kind;
        this.navController = navHostController;
    }

    @Override
    public final Object invoke(Object object) {
        NavHostController navController = this.navController;
        // Every case here returns directly, so no case falls through, and kinds 0 to 17 each name
        // one handler. For example, kind 13 casts the argument to Long for $25.onItemClick, while
        // kind 14 casts it to MainRoute for $25.navigateTo on the same class.
        switch (this.kind) {
            default:
                // Any kind outside 0 to 17 builds the graph, so such an instance expects a
                // NavGraphBuilder, and a route or text passed here throws ClassCastException.
                return MainNavigationKt.buildNavGraph(navController, (NavGraphBuilder)object);
            case 17:
                return MainNavigationKt$MainNavigation$1$1$7.onBindAccount(navController, (BindAccountBean)object);
            case 16:
                return MainNavigationKt$MainNavigation$1$1$6.navigateTo(navController, (MainRoute)object);
            case 15:
                return MainNavigationKt$MainNavigation$1$1$5.onTextSubmitted(navController, (String)object);
            case 14:
                return MainNavigationKt$MainNavigation$1$1$25.navigateTo(navController, (MainRoute)object);
            case 13:
                return MainNavigationKt$MainNavigation$1$1$25.onItemClick(navController, (Long)object);
            case 12:
                return MainNavigationKt$MainNavigation$1$1$24.onVoiceSelected(navController, (Voice)object);
            case 11:
                return MainNavigationKt$MainNavigation$1$1$23.onItemClick(navController, (Long)object);
            case 10:
                return MainNavigationKt$MainNavigation$1$1$23.navigateTo(navController, (MainRoute)object);
            case 9:
                return MainNavigationKt$MainNavigation$1$1$20.onTextSelected(navController, (String)object);
            case 8:
                return MainNavigationKt$MainNavigation$1$1$20.onTextSubmitted(navController, (String)object);
            case 7:
                return MainNavigationKt$MainNavigation$1$1$2.navigateTo(navController, (MainRoute)object);
            case 6:
                return MainNavigationKt$MainNavigation$1$1$19.onBindAccount(navController, (BindAccountBean)object);
            case 5:
                return MainNavigationKt$MainNavigation$1$1$17.onBindAccount(navController, (BindAccountBean)object);
            case 4:
                return MainNavigationKt$MainNavigation$1$1$16.onBindAccount(navController, (BindAccountBean)object);
            case 3:
                return MainNavigationKt$MainNavigation$1$1$15.onAccountVerified(navController, (BindAccountBean)object);
            case 2:
                return MainNavigationKt$MainNavigation$1$1$15.onBindAccount(navController, (BindAccountBean)object);
            case 1:
                return MainNavigationKt$MainNavigation$1$1$15.onAccountLinked(navController, (BindAccountBean)object);
            case 0:
                return MainNavigationKt$MainNavigation$1$1$1.navigateTo(navController, (MainRoute)object);
        }
    }
}
