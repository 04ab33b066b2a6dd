/*
 * Produces each index's list key by passing the index and its item to the key lambda.
 */
package com.zalralio.main.compose.ui.page.main.mine

class EmailSuffixKeyFunction(

    private val key: (index: Int, item: Any?) -> Any,

    private val items: List<Any?>,

) : (Int) -> Any {

    override fun invoke(index: Int): Any = key(index, items[index])

}
