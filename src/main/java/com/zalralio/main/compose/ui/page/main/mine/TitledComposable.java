/*
 * Captures a title, a subtitle, a click callback and a variant and exposes them as a two-argument
 * function taking a Composer and a changed value, forwarding everything to either a user-info item
 * function or a purchase-success function.
 */
package com.zalralio.main.compose.ui.page.main.mine;

import androidx.compose.runtime.Composer;

import com.zalralio.main.compose.ui.page.product.PurchaseSuccessKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TitledComposable implements Function2 {
   // Selects which composable body invoke() runs.
   public final int kind;
   public final String title;
   public final String subtitle;
   public final Function0 onClick;
   public final int variant;

   /**
    * kind 0 routes to the user-info item function; every other value routes to the
    * purchase-success function.
    */
   public TitledComposable(String title, String subtitle, Function0 onClick, int variant, int kind) {
      super();
      this.kind = kind;
      this.title = title;
      this.subtitle = subtitle;
      this.onClick = onClick;
      this.variant = variant;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // Both branches receive identical arguments in the same order, so changing kind changes only
      // which function receives them.
      switch (this.kind) {
         case 0:
            return UserInfoScreenKt.updateItemUserInfo(
               this.title, this.subtitle, this.onClick, this.variant, (Composer)composer, (Integer)changed
            );
         default:
            return PurchaseSuccessKt.invokePurchaseSuccessRoute(
               this.title, this.subtitle, this.onClick, this.variant, (Composer)composer, (Integer)changed
            );
      }
   }
}
