/*
 * Binds a CreateAIRoleViewModel and, when called with one argument, passes both on. Id 0 goes to
 * onTagPicked with the argument as an AIRoleTag, and any other id goes to onImagePicked with the
 * argument as a Uri.
 */
package com.zalralio.main.compose.ui.page.main.createrole;

import android.net.Uri;

import com.zalralio.main.db.table.AIRoleTag;

import kotlin.jvm.functions.Function1;

/** One-argument CreateAIRolePage lambdas bound to one ViewModel. */
public final class CreateRoleModelArgLambda implements Function1<Object, Object> {
  public final int $id;
  public final CreateAIRoleViewModel $model;

  public CreateRoleModelArgLambda(CreateAIRoleViewModel model, int id) {
      this.$id = id;
      this.$model = model;
  }

  @Override
  public final Object invoke(Object p1) {
      switch (this.$id) {
          case 0:
              return CreateAIRolePageKt$CreateAIRolePage$3$2$2$10.onTagPicked(this.$model, (AIRoleTag)p1);
          // A wrong argument type for the chosen id throws ClassCastException.
          default:
              return CreateAIRolePageKt.onImagePicked(this.$model, (Uri)p1);
      }
  }
}
