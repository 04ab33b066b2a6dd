/*
 * Shows one tag's name as tab text. When index equals i the text is bold in onPrimary color;
 * otherwise it is normal weight in white60.
 */
package com.zalralio.main.compose.ui.page.explore

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.zalralio.main.compose.theme.white60
import com.zalralio.main.db.table.AIRoleTag

class TabLabel(
    private val tab: AIRoleTag,
    private val index: Int,
    private val i: Int
) {
    /**
     * As a ColumnScope member extension, this can only be called where a ColumnScope receiver is
     * available.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        Text(
            text = tab.name,
            style = MaterialTheme.typography.bodySmall.copy(
                color = if (index == i) MaterialTheme.colorScheme.onPrimary else white60,
                fontSize = 13.sp,
                fontWeight = if (index == i) FontWeight.Bold else FontWeight.Normal,
            )
        )
    }
}
