/*
 * Holds only an id and, on invoke, returns the result of emptyUnitAction for id 0, or of
 * PrivacyAgreementDialogKt.doNothing for any other id.
 */
package com.zalralio.main.compose.ui.page.main.home;

import kotlin.jvm.functions.Function0;

/** Capture-free lambdas of the search bar and the privacy dialog. */
public final class HomeSearchBarLambda implements Function0<Object> {
  public final int $id;

  public HomeSearchBarLambda(int id) {
      this.$id = id;
  }

  @Override
  public final Object invoke() {
      switch (this.$id) {
          case 0:
              return DTHomeSearchBarKt.emptyUnitAction();
          default:
              return PrivacyAgreementDialogKt.doNothing();
      }
  }
}
