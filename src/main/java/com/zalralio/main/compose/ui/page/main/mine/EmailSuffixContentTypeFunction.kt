package com.zalralio.main.compose.ui.page.main.mine

class EmailSuffixContentTypeFunction(

    private val items: List<Any?>,

) : (Int) -> Any? {

    // The item is only read; every item shares the same (null) content type.
    override fun invoke(index: Int): Any? {
        // Indexing still throws for an out-of-range index, as the key lookup does.
        items[index]
        return null
    }

}
