package com.zalralio.main.compose.ui.components

/**
 * Slot keys for the subcomposed parts of DTScrollableTabRow.
 */
internal enum class TabSlots { Tabs, Divider, Indicator }
