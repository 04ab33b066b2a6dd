/*
 * Captures a single object and, when invoked, passes it to one of three helpers chosen by $id,
 * returning the helper's result. Id 0 gives a ManagedActivityResultLauncher to launchImagePicker,
 * 1 gives an AIGenerationImageViewModel to hideCoinNotEnoughDialog, and other ids give a
 * SelectVoiceViewModel to getTabCount.
 */
package com.zalralio.main.compose.ui.page.main.createrole;

import androidx.activity.compose.ManagedActivityResultLauncher;

import kotlin.jvm.functions.Function0;

/** Merged lambda class for create-role and AI image callbacks that capture one object. */
public final class CreateRoleLauncherLambda implements Function0<Object> {
  public final int $id;
  /**
   * Its runtime type must match the branch that $id selects.
   */
  public final Object captured;

  public CreateRoleLauncherLambda(Object captured, int id) {
      this.$id = id;
      this.captured = captured;
  }

  @Override
  public final Object invoke() {
      switch (this.$id) {
          case 0:
              return CreateAIRolePageKt$CreateAIRolePage$3.launchImagePicker((ManagedActivityResultLauncher) this.captured);
          case 1:
              return AIGenerationImagePageKt.hideCoinNotEnoughDialog((AIGenerationImageViewModel) this.captured);
          default:
              return SelectVoicePageKt.getTabCount((SelectVoiceViewModel) this.captured);
      }
  }
}
