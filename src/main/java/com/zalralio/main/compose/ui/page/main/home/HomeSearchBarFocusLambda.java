/*
 * Captures a keyboard controller, a focus manager and a Function0, and on invoke passes all three
 * to one of two search bar helpers. Id 0 calls hideKeyboardAndClearFocus, and any other id calls
 * hideKeyboardAndClearFocusForAvatar. The helper's result is returned.
 */
package com.zalralio.main.compose.ui.page.main.home;

import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlin.jvm.functions.Function0;

/** Search bar lambdas for focus and keyboard actions. */
public final class HomeSearchBarFocusLambda implements Function0<Object> {
  public final int $id;
  public final SoftwareKeyboardController $keyboardController;
  public final FocusManager $focusManager;
  /**
   * Handed on to both helpers as it is; this class never calls it.
   */
  public final Function0 $onSearch;

  public HomeSearchBarFocusLambda(SoftwareKeyboardController keyboard,
                                  FocusManager focusManager,
                                  Function0 action,
                                  int id) {
      this.$id = id;
      this.$keyboardController = keyboard;
      this.$focusManager = focusManager;
      this.$onSearch = action;
  }

  @Override
  public final Object invoke() {
      switch (this.$id) {
          case 0:
              return DTHomeSearchBarKt.hideKeyboardAndClearFocus(this.$keyboardController, this.$focusManager, this.$onSearch);
          default:
              return DTHomeSearchBarKt.hideKeyboardAndClearFocusForAvatar(this.$keyboardController, this.$focusManager, this.$onSearch);
      }
  }
}
