/*
 * Models an image request's state: success with image strings, loading progress, or failure.
 */
package com.zalralio.main.compose.ui.page.main.createrole

sealed interface ImageResult {
    data class Success(val images: List<String>) : ImageResult
    data class Loading(val progress: Int) : ImageResult
    data object Fail : ImageResult
}
