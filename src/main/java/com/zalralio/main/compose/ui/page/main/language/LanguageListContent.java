/*
 * Content block for a LazyColumn. invoke casts its argument to LazyListScope and hands it to
 * addLanguageItems, together with the captured language entries, back callback, activity and
 * selection state, and returns that call's result.
 */
package com.zalralio.main.compose.ui.page.main.language;

import android.app.Activity;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;

import kotlin.enums.EnumEntries;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LanguageListContent implements Function1 {
    public final Activity activity;
    public final Function0 onBack;
    public final EnumEntries languages;
    public final MutableState selectedState;

    /**
     * Parameters arrive as back callback, entries, activity and state, which is not the field
     * order, so callers must keep this order.
     */
    public LanguageListContent(Function0 function0, EnumEntries enumEntries, Activity activity, MutableState mutableState) {
        this.languages = enumEntries;
        this.onBack = function0;
        this.activity = activity;
        this.selectedState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        MutableState mutableState = this.selectedState;
        LazyListScope LazyColumn = (LazyListScope) obj;
        return LanguagePageKt$LanguagePage$1.addLanguageItems(this.languages, this.onBack, this.activity, mutableState, LazyColumn);
    }
}
