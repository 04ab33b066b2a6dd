/*
 * Captures three objects and, when called with one argument, forwards them plus that argument to
 * one of two helpers chosen by $id. Id 0 passes a MutableState, an AnnotatedString and a Context,
 * with a tapped Offset, to the privacy dialog link handler. Any other id passes a
 * SoftwareKeyboardController, a FocusManager and a Function0, with a KeyboardActionScope, to the
 * search bar action helper.
 */
package com.zalralio.main.compose.ui.page.main.home;

import android.content.Context;

import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.text.AnnotatedString;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Lambdas that resolve actions from pointer and keyboard input.
 */
public final class HomeKeyboardActionLambda implements Function1<Object, Object> {
  public final int $id;
  public final Object first;
  public final Object second;
  public final Object third;

  /**
   * The id comes second in the argument list, between first and the other two captures.
   */
  public HomeKeyboardActionLambda(Object first, int id, Object second, Object third) {
      this.$id = id;
      this.first = first;
      this.second = second;
      this.third = third;
  }

  /**
   * Dispatches to the captured callback for the compiler-assigned call site.
   */
  @Override
  public final Object invoke(Object p1) {
      switch (this.$id) {
          case 0:
              return PrivacyAgreementDialogKt$PrivacyAgreementDialog$3$1$1$1$1.handleLinkTap((MutableState) this.first, (AnnotatedString) this.second, (Context) this.third, (Offset)p1);
          default:
              return DTHomeSearchBarKt.hideKeyboardAndClearFocusOnAction((SoftwareKeyboardController) this.first, (FocusManager) this.second, (Function0) this.third, (KeyboardActionScope)p1);
      }
  }
}
