/*
 * Adapts languageKey to a two-argument function: it casts the arguments to Integer and
 * AppSupportedLanguage and returns languageKey's result.
 */
package com.zalralio.main.compose.ui.page.main.language;

import kotlin.jvm.functions.Function2;

public final class LanguageItemInvoker implements Function2 {
    public LanguageItemInvoker() {
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return LanguagePageKt$LanguagePage$1.languageKey((Integer) obj, (AppSupportedLanguage) obj2);
    }
}
