/*
 * Turns a single-argument callback into a no-argument action: invoke() calls one of eleven static
 * helpers, chosen by kind, each receiving the stored callback. Kinds 0 to 4 reach the mine-page
 * helpers and kinds from 5 up reach the user-info helpers.
 */
package com.zalralio.main.compose.ui.page.main.mine;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallbackAction implements Function0 {
   // Selects which lambda body invoke() runs.
   public final int kind;
   public final Function1 callback;

   public CallbackAction(Function1 callback, int kind) {
      super();
      this.kind = kind;
      this.callback = callback;
   }

   @Override
   public final Object invoke() {
      // Kinds 0 to 9 each have their own case; any value outside 0 to 9, such as 10 or a negative
      // number, reaches the default helper.
      switch (this.kind) {
         case 0:
            return MinePageKt.openMyAssets(this.callback);
         case 1:
            return MinePageKt.openMyOrder(this.callback);
         case 2:
            return MinePageKt.openLanguage(this.callback);
         case 3:
            return MinePageKt.openAboutMe(this.callback);
         case 4:
            return MinePageKt.openFeedback(this.callback);
         case 5:
            return UserInfoScreenKt.invokeWithFalseValue(this.callback);
         case 6:
            return UserInfoScreenKt.invokeWithLastName(this.callback);
         case 7:
            return UserInfoScreenKt.invokeWithTrue(this.callback);
         case 8:
            return UserInfoScreenKt.invokeWithFirstName(this.callback);
         case 9:
            return UserInfoScreenKt.invokeWithFalseFlag(this.callback);
         default:
            return UserInfoScreenKt.invokeWithFalse(this.callback);
      }
   }
}
