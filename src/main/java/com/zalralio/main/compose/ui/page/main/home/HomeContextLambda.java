/*
 * Holds two captured objects and, on invoke, forwards them to one of four helpers for the home
 * page and the privacy dialog, chosen by $id, returning the helper's result. The field names fit
 * only id 0. For id 1, context holds a Function1 and viewModel a Function0; for id 2, viewModel
 * holds a Function0; for other ids, the pair is a FocusManager and a SoftwareKeyboardController.
 */
package com.zalralio.main.compose.ui.page.main.home;

import android.content.Context;

import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Two-capture lambdas for the home page and the privacy dialog.
 */
public final class HomeContextLambda implements Function0<Object> {
  public final int $id;
  public final Object context;
  public final Object viewModel;

  public HomeContextLambda(int id, Object context, Object viewModel) {
      this.$id = id;
      this.context = context;
      this.viewModel = viewModel;
  }

  /**
   * Dispatches to the captured callback for the compiler-assigned call site.
   */
  @Override
  public final Object invoke() {
      switch (this.$id) {
          case 0:
              return HomeModulePageKt$HomeModulePage$4.onSearchBoxClick((Context) this.context, (HomeViewModel) this.viewModel);
          case 1:
              return HomeModulePageKt$HomeModulePage$4.onAvatarClick((Function1) this.context, (Function0) this.viewModel);
          case 2:
              return PrivacyAgreementDialogKt$PrivacyAgreementDialog$3.initStatisticsAndAccept((Context) this.context, (Function0) this.viewModel);
          // Ids 3 and up, and negative ids, reach this branch.
          default:
              return HomeModulePageKt.clearFocusAndHideKeyboard((FocusManager) this.context, (SoftwareKeyboardController) this.viewModel);
      }
  }
}
