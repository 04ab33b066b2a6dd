/*
 * Content-type lookup that reads the item at the index, so an index out of range throws. It
 * returns null for every item.
 */
package com.zalralio.main.compose.ui.page.assets

import com.zalralio.main.bean.MyAssetsBean

class ItemsIndexedContentTypeLambda(private val items: List<MyAssetsBean>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
