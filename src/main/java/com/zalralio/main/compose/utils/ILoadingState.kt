/*
 * Declares a settable, readable loading flag; loadingState() returns a LoadingState.
 */
package com.zalralio.main.compose.utils

interface ILoadingState {
    fun showLoading(loading: Boolean)

    val loading: Boolean
}

fun loadingState() = LoadingState()
