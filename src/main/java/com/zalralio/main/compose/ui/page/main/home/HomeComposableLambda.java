/*
 * Captures every argument of one of two composables and replays the call when invoked with a
 * Composer. The constructor used fixes $id. The one taking a Modifier and a ProductViewModel sets
 * 1 and leads to ProductScreenKt.LayBottom, while the one starting with a String sets 0 and leads
 * to DTHomeSearchBar. Shared fields change role per branch, so primary, secondary and trailing
 * hold a String, String and Painter for id 0 but a ViewModel and two Function0 values for id 1.
 */
package com.zalralio.main.compose.ui.page.main.home;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import com.zalralio.main.compose.ui.page.product.ProductScreenKt;
import com.zalralio.main.compose.ui.page.product.ProductViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

/** Recompose lambdas of the home search bar and the product screen bottom layout. */
public final class HomeComposableLambda implements Function2<Object, Object, Object> {
  /**
   * Set only by the constructors, to 0 or 1, never from a caller's argument.
   */
  public final int $id;
  public final Modifier modifier;
  public final Object primary;
  public final Function1 consumer;
  public final Function0 onClick;
  public final Function0 onLongClick;
  public final Object secondary;
  public final Object trailing;
  /**
   * Changed-flags bits of the replayed call; invoke ORs in 1 before updateChangedFlags, so 4
   * becomes 5.
   */
  public final int changed;
  /**
   * Bitmask of parameters the caller left at their defaults; invoke passes it on unchanged.
   */
  public final int defaults;

  public HomeComposableLambda(Modifier modifier,
                              ProductViewModel viewModel,
                              Function1 consumer,
                              Function0 onClick,
                              Function0 onLongClick,
                              Function0 secondary,
                              Function0 trailing,
                              int changed,
                              int defaults) {
      // Fixed at 1 so that invoke reaches the LayBottom branch.
      this.$id = 1;
      this.modifier = modifier;
      this.primary = viewModel;
      this.consumer = consumer;
      this.onClick = onClick;
      this.onLongClick = onLongClick;
      this.secondary = secondary;
      this.trailing = trailing;
      this.changed = changed;
      this.defaults = defaults;
  }

  /**
   * Argument order differs from field order: onClick comes before trailing and onLongClick, and
   * modifier comes last. Callers must follow this signature, not the field list.
   */
  public HomeComposableLambda(String primary,
                              Function1 consumer,
                              String secondary,
                              Function0 onClick,
                              Painter trailing,
                              Function0 onLongClick,
                              Modifier modifier,
                              int changed,
                              int defaults) {
      // Fixed at 0 so that invoke reaches the DTHomeSearchBar branch.
      this.$id = 0;
      this.primary = primary;
      this.consumer = consumer;
      this.secondary = secondary;
      this.onClick = onClick;
      this.trailing = trailing;
      this.onLongClick = onLongClick;
      this.modifier = modifier;
      this.changed = changed;
      this.defaults = defaults;
  }

  @Override
  public final Object invoke(
          Object p1, Object p2) {
      // $id and every field are final and set by one constructor, so the casts below always match
      // what was stored. changed gets its force bit and defaults passes through in both branches.
      switch (this.$id) {
          case 0:
              DTHomeSearchBarKt.DTHomeSearchBar(
                      (String) this.primary,
                      this.consumer,
                      (String) this.secondary,
                      this.onClick,
                      (Painter) this.trailing,
                      this.onLongClick,
                      this.modifier,
                      (Composer)p1,
                      RecomposeScopeImplKt.updateChangedFlags(this.changed | 1),
                      this.defaults);
              return Unit.INSTANCE;
          // Reached only with $id 1, since no constructor sets any other value but 0.
          default:
              ProductScreenKt.LayBottom(
                      this.modifier,
                      (ProductViewModel) this.primary,
                      this.consumer,
                      this.onClick,
                      this.onLongClick,
                      (Function0) this.secondary,
                      (Function0) this.trailing,
                      (Composer)p1,
                      RecomposeScopeImplKt.updateChangedFlags(this.changed | 1),
                      this.defaults);
              return Unit.INSTANCE;
      }
  }
}
