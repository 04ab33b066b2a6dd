/*
 * Holds a bind-account bean, an auth state, a dismiss callback, two single-argument callbacks and
 * a variant, and exposes them as a two-argument function taking a Composer and a changed value.
 * invoke() passes all six stored values and both arguments, in the same order, to one of two
 * screen functions picked by kind.
 */
package com.zalralio.main.compose.ui.page.main.mine;

import androidx.compose.runtime.Composer;

import com.zalralio.main.bean.BindAccountBean;

import auth.AuthState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BindAccountComposable implements Function2 {
   // Selects which composable body invoke() runs.
   public final int kind;
   public final BindAccountBean bindAccount;
   public final AuthState state;
   public final Function0 onDismiss;
   public final Function1 onChange;
   public final Function1 onSelect;
   public final int variant;

   /**
    * kind 0 selects the password-check screen's bind-account handler; any other value selects the
    * create-account handler.
    */
   public BindAccountComposable(BindAccountBean bindAccount, AuthState state, Function0 onDismiss, Function1 onChange, Function1 onSelect, int variant, int kind) {
      super();
      this.kind = kind;
      this.bindAccount = bindAccount;
      this.state = state;
      this.onDismiss = onDismiss;
      this.onChange = onChange;
      this.onSelect = onSelect;
      this.variant = variant;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // The Composer and Integer casts run before either callee, so wrong argument types fail here
      // regardless of kind.
      switch (this.kind) {
         case 0:
            return CheckExistAccountPwdScreenKt.recomposeHandleBindAccountEvent(
               this.bindAccount, this.state, this.onDismiss, this.onChange, this.onSelect, this.variant, (Composer)composer, (Integer)changed
            );
         default:
            return CreateAccountScreenKt.updateHandleCreateAccountEvent(
               this.bindAccount, this.state, this.onDismiss, this.onChange, this.onSelect, this.variant, (Composer)composer, (Integer)changed
            );
      }
   }
}
