/*
 * Turns a list index into the key of the item at that index; an index outside the list throws.
 */
package com.zalralio.main.compose.ui.page.main.createrole

internal class AIImageKeyByIndex<T :Any>(
    private val key: (T) -> Any,
    private val items: List<T>
) : Function1<Int, Any>{
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
