/*
 * Top-level shortcut that resolves a string resource in the user's chosen locale through
 * ContextUtil.getContext.
 */
@file:JvmName("ContextUtilKt")

package com.zalralio.main.utils

import androidx.annotation.StringRes

fun getString(@StringRes id: Int): String {
    return ContextUtil.getContext().getString(id)
}
