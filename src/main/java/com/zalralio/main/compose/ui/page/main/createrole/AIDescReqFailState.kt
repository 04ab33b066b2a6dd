/*
 * Singleton states form a sealed set, so a when over them can be exhaustive.
 */
package com.zalralio.main.compose.ui.page.main.createrole

sealed interface AIDescReqFailState {
    object NotFail : AIDescReqFailState
    object GenFail : AIDescReqFailState
    object OptimizeFail : AIDescReqFailState
}
