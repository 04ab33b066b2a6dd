package com.zalralio.main.compose.ui.components

/**
 * Slot keys for a tab layout, visible only within this file.
 */
private enum class TabSlots { Tabs, Divider, Indicator }
