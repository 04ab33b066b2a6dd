/*
 * Backs the loading flag with Compose state, so composables that read loading recompose when
 * showLoading changes it.
 */
package com.zalralio.main.compose.utils

import androidx.compose.runtime.mutableStateOf

class LoadingState: ILoadingState {
    private val loadingState = mutableStateOf(false)

    override fun showLoading(loading: Boolean) {
        loadingState.value = loading
    }

    override val loading: Boolean
        get() = loadingState.value
}
