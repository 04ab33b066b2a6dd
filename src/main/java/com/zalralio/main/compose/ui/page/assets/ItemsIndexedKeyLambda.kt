/*
 * Key lookup that passes the index and the asset at that index to the supplied key function.
 */
package com.zalralio.main.compose.ui.page.assets

import com.zalralio.main.bean.MyAssetsBean

class ItemsIndexedKeyLambda(private val key: (Int, MyAssetsBean) -> Any?, private val items: List<MyAssetsBean>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key(index, items[index])
    }
}
