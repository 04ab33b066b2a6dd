/*
 * Wraps one Function1 and, on invoke, hands it to one of four home page helpers picked by $id,
 * returning the helper's result. Ids 0 and 1 go to one helper class for login and product
 * navigation. Id 2 and all others go to a second class with matching login and product openers.
 */
package com.zalralio.main.compose.ui.page.main.home;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Home page lambdas that forward to a captured navigation callback. */
public final class HomeCallbackLambda implements Function0<Object> {
  public final int $id;
  public final Function1 function;

  public HomeCallbackLambda(Function1 function1, int id) {
      this.$id = id;
      this.function = function1;
  }

  @Override
  public final Object invoke() {
      switch (this.$id) {
          case 0:
              return HomeModulePageKt$HomeModulePage$4$1$4$1$1.navigateToLogin(this.function);
          case 1:
              return HomeModulePageKt$HomeModulePage$4$1$4$1$1.navigateToProduct(this.function);
          case 2:
              return HomeModulePageKt$HomeModulePage$4$1$6$1$1$2$1$1$1.openLoginPage(this.function);
          default:
              return HomeModulePageKt$HomeModulePage$4$1$6$1$1$2$1$1$1.openProductPage(this.function);
      }
  }
}
