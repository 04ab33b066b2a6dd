package com.zalralio.main.compose.ui.page.main.createrole

import com.zalralio.main.bean.AIImageStyle

/**
 * AI create image task page - select style handler
 */
internal class AIImageStyleChangeHandler(
    private val model: AIGenerationImageViewModel
) : Function1<AIImageStyle, Unit> {

    /**
     * Passes the picked style to the view model unchanged.
     */
    override fun invoke(value: AIImageStyle) {
        model.onImageStyleChange(value)
    }
}
