/*
 * Wraps a SvUserInfoViewModel in a no-argument action that calls one of two user-info helpers with
 * it, chosen by kind.
 */
package com.zalralio.main.compose.ui.page.main.mine;

import kotlin.jvm.functions.Function0;

public final class UserInfoModelAction implements Function0 {
   // Selects which lambda body invoke() runs.
   public final int kind;
   public final SvUserInfoViewModel userInfoViewModel;

   public UserInfoModelAction(SvUserInfoViewModel userInfoViewModel, int kind) {
      super();
      this.kind = kind;
      this.userInfoViewModel = userInfoViewModel;
   }

   @Override
   public final Object invoke() {
      // kind 0 selects the logout helper; any other value selects the permission-check helper.
      switch (this.kind) {
         case 0:
            return UserInfoScreenKt.logoutUser(this.userInfoViewModel);
         default:
            return UserInfoScreenKt.requestPermissionCheck(this.userInfoViewModel);
      }
   }
}
