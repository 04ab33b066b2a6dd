/*
 * Packages a focus manager, a software keyboard controller and a mutable state into a no-argument
 * action that hands all three to a login or sign-up helper, chosen by kind.
 */
package com.zalralio.main.compose.ui.page.main.mine;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlin.jvm.functions.Function0;

public final class KeyboardDismissAction implements Function0 {
   // Selects which lambda body invoke() runs.
   public final int kind;
   public final FocusManager focusManager;
   public final SoftwareKeyboardController keyboardController;
   public final MutableState state;

   /**
    * kind 0 selects the login helper; every other value selects the sign-up helper.
    */
   public KeyboardDismissAction(FocusManager focusManager, SoftwareKeyboardController keyboardController, MutableState state, int kind) {
      super();
      this.kind = kind;
      this.focusManager = focusManager;
      this.keyboardController = keyboardController;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      // The three stored references are passed in the same order to both helpers, so the branches
      // differ only in which screen's function runs.
      switch (this.kind) {
         case 0:
            return LoginScreenKt.clearFocusAndHideKeyboard(
               this.focusManager, this.keyboardController, this.state
            );
         default:
            return SignUpScreenKt.hideKeyboardAndClearFocus(
               this.focusManager, this.keyboardController, this.state
            );
      }
   }
}
