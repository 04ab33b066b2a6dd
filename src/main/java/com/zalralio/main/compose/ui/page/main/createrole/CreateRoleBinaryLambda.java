/*
 * Holds two captured objects and, on invoke, forwards them to one of five page helpers picked by
 * $id, returning what the helper returns. Field types are set only by the casts in each branch:
 * for ids 0 to 2 and 4, owner is a Function1, while id 3 swaps the roles, with owner a ViewModel
 * and capture a Function0.
 */
package com.zalralio.main.compose.ui.page.main.createrole;

import androidx.compose.runtime.State;

import com.zalralio.main.bean.AIImageStyle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Two-capture merged lambda class for AI image and voice callbacks. */
public final class CreateRoleBinaryLambda implements Function0<Object> {
  public final int $id;
  public final Object owner;
  public final Object capture;

  public CreateRoleBinaryLambda(int id, Object owner, Object capture) {
      this.$id = id;
      this.owner = owner;
      this.capture = capture;
  }

  @Override
  public final Object invoke() {
      switch (this.$id) {
          case 0:
              return CreateAIRolePageKt$CreateAIRolePage$3.navigateToAIGenerationImage((Function1) this.owner, (CreateAIRoleViewModel) this.capture);
          case 1:
              return CreateAIRolePageKt$CreateAIRolePage$3.navigateToSelectVoice((Function1) this.owner, (State) this.capture);
          case 2:
              return SelectVoicePageKt$SelectVoicePage$1.confirmSelection((Function1) this.owner, (SelectVoiceViewModel) this.capture);
          case 3:
              return AIGenerationImagePageKt.confirmCoinNotEnoughDialog((AIGenerationImageViewModel) this.owner, (Function0) this.capture);
          // Ids 4 and above, and negative ids, take this branch, so capture must then be an
          // AIImageStyle.
          default:
              return AIGenerationImagePageKt.invokeImageStyleClick((Function1) this.owner, (AIImageStyle) this.capture);
      }
  }
}
