/*
 * Passes an Integer and a String to AIImageResultPageKt.imageKey and returns its result, with both
 * casts done at call time.
 */
package com.zalralio.main.compose.ui.page.main.createrole;

import kotlin.jvm.functions.Function2;

public final class AIImageResultTitleFn implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return AIImageResultPageKt.imageKey((Integer) obj, (String) obj2);
    }
}
