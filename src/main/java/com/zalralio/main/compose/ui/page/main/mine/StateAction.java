/*
 * Holds two untyped references and, on invoke(), casts them according to kind before passing them
 * to one of seven forgot-password, account-check or user-info helpers. Nothing is checked at
 * construction, so pairing kind with the right object types is a precondition the caller must
 * meet.
 */
package com.zalralio.main.compose.ui.page.main.mine;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StateAction implements Function0 {
   // Selects which lambda body invoke() runs.
   public final int kind;
   public final Object first;
   public final Object second;

   /**
    * Expected pairs: 0 a ForgetPasswordViewModel and a Function0; 1 two States; 2 a Context and a
    * MutableState; 3 two MutableStates; 4 a SvUserInfoViewModel and a String; 5 a
    * SvUserInfoViewModel and a State; otherwise a FocusManager and a Function1.
    */
   public StateAction(int kind, Object first, Object second) {
      super();
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke() {
      // A wrong pairing fails with ClassCastException at the cast, before the helper is entered; a
      // null reference passes the cast and is handed on unchanged.
      switch (this.kind) {
         case 0:
            return ForgetPasswordPageKt$ForgetPasswordPage$2.submitForm(
               (ForgetPasswordViewModel)this.first, (Function0)this.second
            );
         case 1:
            return CheckExistAccountPwdScreenKt.isEitherStateTrue((State)this.first, (State)this.second);
         case 2:
            return UserInfoScreenKt.setVerificationErrorMessage((Context)this.first, (MutableState)this.second);
         case 3:
            return UserInfoScreenKt.openCancelAccountDialog((MutableState)this.first, (MutableState)this.second);
         case 4:
            return UserInfoScreenKt.setUserInfoField( (SvUserInfoViewModel)this.first, (String)this.second);
         case 5:
            return UserInfoScreenKt.requestVerificationCode((SvUserInfoViewModel)this.first, (State)this.second);
         default:
            return UserInfoScreenKt.clearFocusAndDismiss((FocusManager)this.first, (Function1)this.second);
      }
   }
}
