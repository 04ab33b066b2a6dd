/*
 * Returns the id of the SearchResultBean passed as the second argument and ignores the first; any
 * other type there throws ClassCastException.
 */
package com.zalralio.main.compose.ui.page.main.home;

import com.zalralio.main.bean.SearchResultBean;

import kotlin.jvm.functions.Function2;

/** Item key lambda for `SearchResultPop`. */
public final class SearchResultLambda implements Function2<Object, Object, Object> {
    @Override
    public final Object invoke(Object captured, Object argument) {
        return ((SearchResultBean) argument).getId();
    }
}
