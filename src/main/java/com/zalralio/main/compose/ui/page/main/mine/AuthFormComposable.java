/*
 * Bundles an auth state, a back callback, a change callback and an int variant into a two-argument
 * function that takes a Composer and a changed value. invoke() passes those four stored values
 * plus its two arguments to one of three screen functions, chosen by kind. All fields are final,
 * so the routing is fixed when the object is built.
 */
package com.zalralio.main.compose.ui.page.main.mine;

import androidx.compose.runtime.Composer;

import auth.AuthState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AuthFormComposable implements Function2 {
   // Selects which composable body invoke() runs.
   public final int kind;
   public final AuthState state;
   public final Function0 onBack;
   public final Function1 onChange;
   public final int variant;

   /**
    * Unlike the other constructor, takes onChange before onBack and always sets kind to 1, so
    * objects built here only ever reach the login branch.
    */
   public AuthFormComposable(AuthState state, Function1 onChange, Function0 onBack, int variant) {
      super();
      this.kind = 1;
      this.state = state;
      this.onChange = onChange;
      this.onBack = onBack;
      this.variant = variant;
   }

   /**
    * General form: the caller supplies kind, where 0 selects the password-check screen, 1 the
    * login screen and any other value the sign-up screen.
    */
   public AuthFormComposable(AuthState state, Function0 onBack, Function1 onChange, int variant, int kind) {
      super();
      this.kind = kind;
      this.state = state;
      this.onBack = onBack;
      this.onChange = onChange;
      this.variant = variant;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // The changed argument must be an Integer and the composer a Composer, or the casts throw
      // ClassCastException whichever branch is taken.
      switch (this.kind) {
         case 0:
            return CheckExistAccountPwdScreenKt.recomposeHandleCheckPwdEvent(
               this.state, this.onBack, this.onChange, this.variant, (Composer)composer, (Integer)changed
            );
         case 1:
            return LoginScreenKt.googleLoginEventUpdate(
               this.state, this.onBack, this.onChange, this.variant, (Composer)composer, (Integer)changed
            );
         default:
            return SignUpScreenKt.recomposeHandleSignUpEvent(
               this.state, this.onBack, this.onChange, this.variant, (Composer)composer, (Integer)changed
            );
      }
   }
}
