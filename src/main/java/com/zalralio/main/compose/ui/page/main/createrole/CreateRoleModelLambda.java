/*
 * Binds one CreateAIRoleViewModel and, when invoked with no arguments, calls one of seven page
 * helpers on it, chosen by $id, returning the helper's result. Ids 0 to 5 each pick their own
 * helper. Id 6, and any other value not listed, falls to hideCreateTagDialog, so an out-of-range
 * id hides that dialog rather than throwing.
 */
package com.zalralio.main.compose.ui.page.main.createrole;

import kotlin.jvm.functions.Function0;

/** CreateAIRolePage lambdas bound to one ViewModel. */
public final class CreateRoleModelLambda implements Function0<Object> {
  public final int $id;
  public final CreateAIRoleViewModel $model;

  public CreateRoleModelLambda(CreateAIRoleViewModel model, int id) {
      this.$id = id;
      this.$model = model;
  }

  @Override
  public final Object invoke() {
      switch (this.$id) {
          case 0:
              return CreateAIRolePageKt$CreateAIRolePage$3$2$2$10.openSelectTagSheet(this.$model);
          case 1:
              return CreateAIRolePageKt.hideCreateRoleBottomSheet(this.$model);
          case 2:
              return CreateAIRolePageKt.dismissLoading(this.$model);
          case 3:
              return CreateAIRolePageKt.hideRemainDialog(this.$model);
          case 4:
              return CreateAIRolePageKt.openCreateTagDialog(this.$model);
          case 5:
              return CreateAIRolePageKt.hideSelectTagSheet(this.$model);
          default:
              return CreateAIRolePageKt.hideCreateTagDialog(this.$model);
      }
  }
}
