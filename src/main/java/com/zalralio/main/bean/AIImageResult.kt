package com.zalralio.main.bean

/**
 * A picture job's state: status 2 is done (result holds the picture URLs), 3 failed (reason says
 * why), anything else still running.
 */
data class AIImageResult(
    val status: Int,
    val result: List<String>? = null,
    val reason: String = "",
)
