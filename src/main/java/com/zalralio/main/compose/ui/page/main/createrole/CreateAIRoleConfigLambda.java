/*
 * Wraps one Function1 and, when invoked with no arguments, hands it to one of four
 * CreateAIRolePage navigation helpers chosen by $id, returning that helper's result. Ids 0, 1 and
 * 2 map to the optimize, title-bar and create helpers.
 */
package com.zalralio.main.compose.ui.page.main.createrole;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Merged lambda class for CreateAIRolePage callbacks that capture one Function1. */
public final class CreateAIRoleConfigLambda implements Function0<Object> {
  public final int $id;
  public final Function1 function;

  public CreateAIRoleConfigLambda(Function1 function1, int id) {
      this.$id = id;
      this.function = function1;
  }

  @Override
  public final Object invoke() {
      switch (this.$id) {
          case 0:
              return CreateAIRolePageKt$CreateAIRolePage$3.navigateToProductForOptimize(this.function);
          case 1:
              return CreateAIRolePageKt$CreateAIRolePage$3.navigateToProductFromTitleBar(this.function);
          case 2:
              return CreateAIRolePageKt$CreateAIRolePage$3.navigateToProductFromCreate(this.function);
          // Any id outside 0 to 2, negative ones included, lands on the description helper rather
          // than failing.
          default:
              return CreateAIRolePageKt$CreateAIRolePage$3.navigateToProductForDescription(this.function);
      }
  }
}
