package com.zalralio.main.compose.ui.page.main.home;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.TextLayoutResult;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Lambdas for search-result handling and legal text layout.
 */
public final class HomeTextLayoutLambda implements Function1<Object, Object> {
  public final int $id;
  public final Object target;

  public HomeTextLayoutLambda(Object target, int id) {
      this.$id = id;
      this.target = target;
  }

  /**
   * Dispatches to the captured callback for the compiler-assigned call site.
   */
  @Override
  public final Object invoke(Object p1) {
      // Id 0 needs a HomeViewModel target and a List argument. Any other id needs a MutableState
      // target and a TextLayoutResult argument.
      switch (this.$id) {
          case 0:
              return HomeViewModel$onSearch$1.handleSearchResult((HomeViewModel) this.target, (List)p1);
          default:
              return PrivacyAgreementDialogKt$PrivacyAgreementDialog$3.updateLayoutResult((MutableState) this.target, (TextLayoutResult)p1);
      }
  }
}
