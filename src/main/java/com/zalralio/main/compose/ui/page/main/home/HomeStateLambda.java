package com.zalralio.main.compose.ui.page.main.home;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

/**
 * Lambdas that act on one captured ViewModel or state holder.
 */
public final class HomeStateLambda implements Function0<Object> {
  public final int $id;
  public final Object owner;

  public HomeStateLambda(Object owner, int id) {
      this.$id = id;
      this.owner = owner;
  }

  /**
   * Dispatches to the captured callback for the compiler-assigned call site.
   */
  @Override
  public final Object invoke() {
      // owner is a HomeViewModel for ids 0 and 1 and a MutableState for any other id. A mismatch
      // throws ClassCastException on invoke.
      switch (this.$id) {
          case 0:
              return HomeModulePageKt$HomeModulePage$4.onSearchResultDismiss((HomeViewModel) this.owner);
          case 1:
              return HomeModulePageKt.hideLoadingIndicator((HomeViewModel) this.owner);
          default:
              return PrivacyAgreementDialogKt.acceptPrivacyPolicy((MutableState) this.owner);
      }
  }
}
