/*
 * Passes two arguments, cast according to kind, with the captured NavHostController to one of
 * three handlers: a role sex and text for $27.onRoleCreated at kind 0, two Long values for
 * $5.onItemsSelected at kind 1, and text plus a ConfirmResultBean for $9.onPaymentConfirmed at any
 * other kind.
 */
package com.zalralio.main.compose.navigation;

import androidx.navigation.NavHostController;

import com.zalralio.main.compose.ui.dialog.AIRoleSex;
import com.ellerix.membership.api.bean.ConfirmResultBean;

import kotlin.jvm.functions.Function2;

public final class NavHostFunction2 implements Function2 {
    // Selects which navigation callback invoke forwards to
    public final int kind;
    public final NavHostController navController;

    public NavHostFunction2(NavHostController navHostController, int kind) {
        this.kind = kind;
        this.navController = navHostController;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        NavHostController navController = this.navController;
        switch (this.kind) {
            default:
                return MainNavigationKt$MainNavigation$1$1$9.onPaymentConfirmed(navController, (String)first, (ConfirmResultBean)second);
            case 1: 
                return MainNavigationKt$MainNavigation$1$1$5.onItemsSelected(navController, (Long)first, (Long)second);
            // Empty case 0 leaves the switch, so the role handler after it runs.
            case 0: 
        }
        return MainNavigationKt$MainNavigation$1$1$27.onRoleCreated(navController, (AIRoleSex)first, (String)second);
    }
}
