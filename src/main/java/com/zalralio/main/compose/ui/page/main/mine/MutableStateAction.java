/*
 * Wraps a single Compose MutableState in a no-argument action; invoke() passes it to one of eight
 * static helpers on the login, sign-up, change-user-info, forgot-password and user-info screens,
 * selected by kind.
 */
package com.zalralio.main.compose.ui.page.main.mine;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class MutableStateAction implements Function0 {
   // Selects which lambda body invoke() runs.
   public final int kind;
   public final MutableState state;

   public MutableStateAction(MutableState state, int kind) {
      super();
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      // Kinds 0 to 3 each reach a helper on a different screen; 4 to 6 reach user-info helpers,
      // and every remaining value falls to the last user-info helper.
      switch (this.kind) {
         case 0:
            return LoginScreenKt$LoginPwd$1$3.togglePasswordVisibility(this.state);
         case 1:
            return SignUpScreenKt$ConfirmPwd$1$3.togglePasswordVisibility(this.state);
         case 2:
            return ChangeUserInfoScreenKt.clearStateValue(this.state);
         case 3:
            return ForgetPasswordPageKt.togglePasswordVisibility(this.state);
         case 4:
            return UserInfoScreenKt.setStateTrue(this.state);
         case 5:
            return UserInfoScreenKt.setStateTrueFromMenu(this.state);
         case 6:
            return UserInfoScreenKt.dismissLogoutState(this.state);
         default:
            return UserInfoScreenKt.clearFlagState(this.state);
      }
   }
}
