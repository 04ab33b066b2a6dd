/*
 * Turns an index-only key lookup into a call to a key function taking both the index and
 * items[index]; an out-of-range index throws.
 */
package com.zalralio.main.compose.ui.page.roledetail

class ImageRowItemKey(private val key: (index: Int, item: String) -> Any, private val items: List<String>) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        val item = items[index];
        return key(index, item)
    }
}
