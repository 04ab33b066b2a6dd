/*
 * Binds one list item's data, its enabled and selected flags and its click callback, and re-runs
 * the matching item composable when called with a Composer. The constructor stores every value,
 * and invoke picks the composable from $id: 0 draws a Voice item, 1 an AppSupportedLanguage item,
 * and any other value a SKUBean product item. Every branch returns Unit.INSTANCE.
 */
package com.zalralio.main.compose.ui.page.main.createrole;

import androidx.compose.runtime.Composer;

import com.zalralio.main.compose.ui.page.main.language.AppSupportedLanguage;
import com.zalralio.main.compose.ui.page.main.language.LanguagePageKt;
import com.zalralio.main.compose.ui.page.product.ProductScreenKt;
import com.zalralio.main.db.table.Voice;
import com.ellerix.membership.api.bean.SKUBean;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

/** Recompose lambdas for selectable list items. */
public final class ComposableSelectorLambda implements Function2<Object, Object, Object> {
  /**
   * Picks the branch in invoke and so fixes the type that captured must hold, since each branch
   * casts it; a mismatch throws ClassCastException when invoked.
   */
  public final int $id;
  public final Object captured;
  public final boolean enabled;
  public final boolean selected;
  public final Function0 click;
  /**
   * Changed-flags bits handed on to the item composable; invoke ORs in 1 first, so 6 becomes 7 and
   * 7 stays 7.
   */
  public final int changed;

  public ComposableSelectorLambda(Object captured,
                                  boolean enabled,
                                  boolean selected,
                                  Function0 click,
                                  int changed,
                                  int id) {
      this.$id = id;
      this.captured = captured;
      this.enabled = enabled;
      this.selected = selected;
      this.click = click;
      this.changed = changed;
  }

  /**
   * p1 must be a Composer; p2 is never read.
   */
  @Override
  public final Object invoke(
          Object p1, Object p2) {
      switch (this.$id) {
          case 0:
              SelectVoicePageKt.VoiceItem(
                      (Voice) this.captured,
                      this.enabled,
                      this.selected,
                      this.click,
                      (Composer)p1,
                      RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
              return Unit.INSTANCE;
          case 1:
              LanguagePageKt.LanguageItem(
                      (AppSupportedLanguage) this.captured,
                      this.enabled,
                      this.selected,
                      this.click,
                      (Composer)p1,
                      RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
              return Unit.INSTANCE;
          // Ids 2 and up, and negative ids, all reach the product item.
          default:
              ProductScreenKt.ProductItem(
                      (SKUBean) this.captured,
                      this.enabled,
                      this.selected,
                      this.click,
                      (Composer)p1,
                      RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
              return Unit.INSTANCE;
      }
  }
}
