/*
 * Stores one untyped target and, on invoke(), casts it by kind: 0 treats it as a
 * ForgetPasswordViewModel for the forgot-password helper, and any other value as a LoginEvent for
 * the login helper.
 */
package com.zalralio.main.compose.ui.page.main.mine;

import login.LoginEvent;

import kotlin.jvm.functions.Function0;

public final class ViewModelAction implements Function0 {
   // Selects which lambda body invoke() runs.
   public final int kind;
   public final Object target;

   /**
    * The target's type is not checked here; a mismatch with kind throws ClassCastException only
    * when invoke() runs.
    */
   public ViewModelAction(Object target, int kind) {
      super();
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return ForgetPasswordPageKt.hideLoading((ForgetPasswordViewModel)this.target);
         default:
            return LoginScreenKt.startGoogleSignIn((LoginEvent)this.target);
      }
   }
}
