package com.zalralio.main.compose.ui.page.main.createrole

/**
 * Default per-item value for lazy grid items: always null
 */
internal object AIImageDefaultKey : Function1<Any?, Any?> {
    /**
     * Returns null for every item, so no per-item value is supplied.
     */
    override fun invoke(item: Any?): Any? {
        return null
    }
}
