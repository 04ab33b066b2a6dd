/*
 * Holds nothing but an id and, when called with one argument, routes it to one of eight lazy-grid
 * helpers on the home page. Span helpers take a LazyGridItemSpanScope, while key and content-type
 * helpers take an AIRole. Ids 0, 1, 4 and the default are span callbacks, ids 2 and 5 return item
 * keys, and ids 3 and 6 return content types. Each id must be paired with the matching argument
 * type, or the cast throws.
 */
package com.zalralio.main.compose.ui.page.main.home;

import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope;

import com.zalralio.main.db.table.AIRole;

import kotlin.jvm.functions.Function1;

/** Home grid lambdas for span, key, and content-type callbacks. */
public final class HomeGridSpanLambda implements Function1<Object, Object> {
  public final int $id;

  public HomeGridSpanLambda(int id) {
      this.$id = id;
  }

  @Override
  public final Object invoke(Object p1) {
      switch (this.$id) {
          case 0:
              return HomeModulePageKt$HomeModulePage$4$1$6.bannerSpan((LazyGridItemSpanScope)p1);
          case 1:
              return HomeModulePageKt$HomeModulePage$4$1$6.dailyTitleSpan((LazyGridItemSpanScope)p1);
          case 2:
              return HomeModulePageKt$HomeModulePage$4$1$6.dailyFeaturedKey((AIRole)p1);
          case 3:
              return HomeModulePageKt$HomeModulePage$4$1$6.dailyFeaturedContentType((AIRole)p1);
          case 4:
              return HomeModulePageKt$HomeModulePage$4$1$6.createdTitleSpan((LazyGridItemSpanScope)p1);
          case 5:
              return HomeModulePageKt$HomeModulePage$4$1$6.createdFromUsersKey((AIRole)p1);
          case 6:
              return HomeModulePageKt$HomeModulePage$4$1$6.createdFromUsersContentType((AIRole)p1);
          // Any id from 7 up, or below 0, gives the footer span.
          default:
              return HomeModulePageKt$HomeModulePage$4$1$6.footerSpan((LazyGridItemSpanScope)p1);
      }
  }
}
