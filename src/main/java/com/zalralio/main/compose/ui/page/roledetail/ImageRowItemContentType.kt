package com.zalralio.main.compose.ui.page.roledetail

// Items share no content type; the lookup only checks the index.
class ImageRowItemContentType(private val items: List<String>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index];
        // A null content type puts every row in one shared reuse pool.
        return null
    }
}
