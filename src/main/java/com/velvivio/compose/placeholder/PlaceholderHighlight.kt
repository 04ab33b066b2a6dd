package com.velvivio.compose.placeholder

/** The name callers reach the highlight factories through, as in `PlaceholderHighlight.shimmer()`. */
object PlaceholderHighlight
