package com.zalralio.main.bean

/**
 * One picture style: its name, a sample picture for guys (path) and for girls (girlPath), and the
 * prompt text sent with generate-image.
 */
data class AIImageStyle(
    val name: String,
    val path: String,
    val girlPath: String,
    val prompt: String,
)
