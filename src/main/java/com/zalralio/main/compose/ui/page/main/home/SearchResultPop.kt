/*
 * Shows search results as a rounded, dark list inside a DTPopup placed at the given vertical
 * offset. Tapping a row passes that row's SearchResultBean to onItemClick, and dismissing the
 * popup calls onDismiss.
 */
package com.zalralio.main.compose.ui.page.main.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.zalralio.main.bean.SearchResultBean
import com.zalralio.main.compose.theme.white10
import com.zalralio.main.compose.ui.components.DTPopup
import com.zalralio.main.compose.ui.components.DTVerticalSpacer

/**
 * 搜索结果弹框
 * @param data 搜索结果弹框内容
 * @param onDismiss 关闭弹框事件
 */
@Composable
fun SearchResultPop(
    data: List<SearchResultBean>,
    offset: Dp,
    onItemClick: (SearchResultBean) -> Unit,
    onDismiss: () -> Unit
) {
    // An empty list composes nothing at all, so no popup appears and onDismiss cannot fire from
    // it.
    if (data.isEmpty()) return
    DTPopup(
        offsetY = offset,
        onDismiss = onDismiss,
    ) {
        // The list is inset 16dp on the left and 70dp on the right. It is clipped before the
        // background is drawn, so the fill takes the rounded 12dp corners.
        LazyColumn(
            modifier = Modifier
                .padding(start = 16.dp, end = 70.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .background(Color(0xFF39393C)),
            contentPadding = PaddingValues(vertical = 2.dp)
        ) {
            // Each item's id is its lazy-list key, so ids must be unique within data; Compose
            // rejects duplicate keys.
            itemsIndexed(data, key = { _, it -> it.id }) { index, item ->
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onItemClick(item) }
                        .padding(horizontal = 12.dp),
                ) {
                    DTVerticalSpacer(10.dp)
                    // A null name shows an empty row, and long names are cut to one line with an
                    // ellipsis.
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        text = item.name ?: "",
                        style = MaterialTheme.typography.bodySmall.copy(color = MaterialTheme.colorScheme.onPrimary)
                    )
                    DTVerticalSpacer(10.dp)
                    // Only rows before the last get a divider: with three items, indices 0 and 1
                    // get one and index 2 does not.
                    if (index < data.lastIndex) {
                        HorizontalDivider(
                            modifier = Modifier.fillMaxWidth(),
                            thickness = 0.5.dp,
                            color = white10
                        )
                    }
                }
            }
        }
    }
}
