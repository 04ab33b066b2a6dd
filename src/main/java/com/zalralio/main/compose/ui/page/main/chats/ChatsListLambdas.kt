/*
 * Provides a lazy-list item composable that adds a vertical spacer as tall as the current
 * navigation bar height.
 */
package com.zalralio.main.compose.ui.page.main.chats

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.zalralio.main.compose.ui.components.DTVerticalSpacer
import com.zalralio.main.compose.ui.components.LocalDTNavigationBarHeight

internal val lambda1: @Composable LazyItemScope.() -> Unit = { DTVerticalSpacer(LocalDTNavigationBarHeight.current) }
