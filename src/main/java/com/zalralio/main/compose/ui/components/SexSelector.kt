/*
 * Shows three side-by-side tiles for choosing male, female or non-binary, with the chosen one
 * given by an index the caller holds. SexSelector builds one SexSelectBox per option and passes
 * each a selected flag from comparing its fixed index, 0, 1 or 2, with selectedIndex. A tap on a
 * tile only calls onSelected with that tile's index, so the highlight moves only after the caller
 * recomposes with the new value.
 */
package com.zalralio.main.compose.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalralio.main.R

@Composable
fun SexSelectBox(selected: Boolean, icon: Painter, text: String, onSelected: () -> Unit) {
    // Passing this remembered source with a null indication to clickable makes taps show no
    // ripple, and remember keeps the same source across recompositions.
    val interactSource = remember { MutableInteractionSource() }
    // Only the background drawable depends on selection; the icon, tint and caption look the same
    // either way.
    val image =
        if (selected) R.drawable.sex_selected_bg else R.drawable.sex_un_selected_bg

    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.clickable(interactSource, null) { onSelected() }
    ) {
        // The 27dp icon is drawn after the 95dp background, so it sits centred on top of it.
        Box(contentAlignment = Alignment.Center) {
            Image(
                painter = painterResource(image),
                contentDescription = null,
                modifier = Modifier.size(95.dp)
            )
            Icon(
                painter = icon,
                contentDescription = null,
                modifier = Modifier.size(27.dp),
                tint = MaterialTheme.colorScheme.onPrimary
            )
        }
        Text(
            text = text,
            color = MaterialTheme.colorScheme.onTertiary,
            fontSize = 13.sp,
            fontWeight = FontWeight.W400,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun SexSelector(selectedIndex: Int, onSelected: (Int) -> Unit) {
    Row(
        horizontalArrangement = Arrangement.Center,
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top
    ) {
        SexSelectBox(
            selectedIndex == 0,
            painterResource(R.drawable.ic_male),
            stringResource(R.string.new_user_info_select_page_male)
        ) { onSelected(0) }
        DTHorizontalSpacer(22.dp)
        SexSelectBox(
            selectedIndex == 1,
            painterResource(R.drawable.ic_female),
            stringResource(R.string.new_user_info_select_page_female)
        ) { onSelected(1) }
        DTHorizontalSpacer(22.dp)
        SexSelectBox(
            selectedIndex == 2,
            painterResource(R.drawable.ic_non_binary),
            stringResource(R.string.new_user_info_select_page_non_binary)
        ) { onSelected(2) }
    }
}

@Preview
@Composable
fun SexSelectorPrev() {
    // Index 0 previews the male tile as selected, and the empty callback means taps leave the
    // preview unchanged.
    SexSelector(0) {}
}
