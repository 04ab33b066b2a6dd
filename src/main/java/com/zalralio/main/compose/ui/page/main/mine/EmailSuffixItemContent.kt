/*
 * Renders one row of an email-suffix lazy list. It casts the entry at the given index to a String,
 * shows it as padded, tappable text between a 12-unit spacer and a 7 dp spacer, and passes that
 * same string to onItemEmailClick when tapped. A divider follows every row except the last one in
 * data, which is read from snapshot state during composition.
 */
package com.zalralio.main.compose.ui.page.main.mine

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalralio.main.compose.theme.White10
import com.zalralio.main.compose.theme.White80
import com.zalralio.main.compose.ui.components.UiHelpers
import com.zalralio.main.compose.ui.modifier.click

class EmailSuffixItemContent(

    private val items: List<Any?>,

    private val onItemEmailClick: (String) -> Unit,

    private val data: SnapshotStateList<String>,

) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {

        // Every item must be a String; any other value, including null, makes this cast throw.
        val item: String = items[index] as String

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 10.98.dp, end = 10.98.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            UiHelpers.addVerticalSpacer(12, Modifier)

            Text(
                text = item,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 10.02.dp)
                    .click {

                        onItemEmailClick(item)

                    },
                style = TextStyle(color = White80, fontSize = 13.sp),
            )

            Spacer(Modifier.height(7.dp))

            // The last-row check uses data, not items, so the two lists should match in size. For
            // example, with 3 entries lastIndex is 2, so rows 0 and 1 get a divider and row 2 does
            // not. If data is empty, lastIndex is -1 and every row gets a divider.
            if (index != data.lastIndex) {

                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(),
                    thickness = 1.dp,
                    color = White10,
                )

            }

        }

    }

}
