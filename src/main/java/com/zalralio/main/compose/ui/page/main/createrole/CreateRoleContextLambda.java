/*
 * Captures three values and, on invoke, forwards them to a helper chosen by $id. Ids 0 and 1 pass
 * a Context, a CreateAIRoleViewModel and a Function1 to the description request and optimize
 * helpers, and any other id confirms a selected image. The field names fit only the first two ids.
 */
package com.zalralio.main.compose.ui.page.main.createrole;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Merged lambda class whose callbacks capture an object, a ViewModel and a second object. */
public final class CreateRoleContextLambda implements Function0<Object> {
  public final int $id;
  public final Object context;
  public final ViewModel model;
  public final Object callback;

  public CreateRoleContextLambda(Object context,
                                 ViewModel model,
                                 Object callback,
                                 int id) {
      this.$id = id;
      this.context = context;
      this.model = model;
      this.callback = callback;
  }

  @Override
  public final Object invoke() {
      switch (this.$id) {
          case 0:
              return CreateAIRolePageKt$CreateAIRolePage$3.requestAIDescription((Context) this.context, (CreateAIRoleViewModel) this.model, (Function1) this.callback);
          case 1:
              return CreateAIRolePageKt$CreateAIRolePage$3.requestDescriptionOptimize((Context) this.context, (CreateAIRoleViewModel) this.model, (Function1) this.callback);
          // Here context must hold a Function2 and callback an ImageResult.Success rather than a
          // Context and a Function1; any other pairing fails the cast when invoked.
          default:
              return AIImageResultPageKt.confirmSelectedImage((Function2) this.context, (AIImageResultViewModel) this.model, (ImageResult.Success) this.callback);
      }
  }
}
