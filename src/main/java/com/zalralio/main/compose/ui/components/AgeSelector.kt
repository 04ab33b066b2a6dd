/*
 * Draws a centred row of three tappable age-range options, each an image background with a label
 * laid over it. The caller owns the selection: AgeSelector gets the current index and reports taps
 * by index, and each AgeSelectBox picks its background from a flag and forwards clicks without
 * keeping its own state.
 */
package com.zalralio.main.compose.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalralio.main.R

@Composable
fun AgeSelectBox(
    isSelected: Boolean,
    text: String,
    onSelected: () -> Unit
) {
    // Remembered so the same interaction source survives recomposition; with indication set to
    // null below, a tap shows no ripple.
    val clickListener=remember {
        MutableInteractionSource()
    }
    // Only the background drawable marks the selected state; the label is styled the same either
    // way.
    val bg= if(isSelected){
        R.drawable.age_selected_bg
    }else{
        R.drawable.age_un_selected_bg
    }
    Box(
        modifier= Modifier.clickable (
            indication = null,
            interactionSource = clickListener
        ) {
            onSelected()
        },
        contentAlignment = Alignment.Center
    ){
        // The fixed 115 by 52 dp image sets the box size, and the Text is drawn centred on top of
        // it because Box stacks its children.
        Image(
            modifier = Modifier
                .width(115.dp)
                .height(52.dp),
            painter = painterResource(bg),
            contentDescription = null
        )
        Text(
            text = text,
            color = MaterialTheme.colorScheme.onPrimary,
            fontSize = 14.sp,
            fontWeight = FontWeight.W500,
            textAlign = TextAlign.Center
        )
    }
}


/**
 * Stateless: 0, 1 and 2 map to the three options from left to right, so any other value, such as
 * -1, shows no option selected.
 */
@Composable
fun AgeSelector(
   selectedIndex:Int,
    onSelected: (Int) -> Unit
){
    Row(
        modifier=Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // Each box gets a lambda that reports its fixed index, so tapping the selected option
        // calls onSelected again with the same index.
        AgeSelectBox(
            isSelected = selectedIndex == 0,
            text = stringResource( R.string.new_user_info_select_page_age_below_16),
            onSelected = { onSelected(0)}
        )
        AgeSelectBox(
            isSelected = selectedIndex == 1,
            text =  stringResource( R.string.new_user_info_select_page_age_16_18),
            onSelected = { onSelected(1) }
            )
        AgeSelectBox(
            isSelected = selectedIndex == 2,
            text =  stringResource( R.string.new_user_info_select_page_age_18),
            onSelected = { onSelected(2) }
        )
    }
}

/**
 * Preview only, showing the first option selected and ignoring taps.
 */
@Preview
@Composable
fun AgeSelectorPrev(){
    AgeSelector(
        selectedIndex=0,
        onSelected={}
    )
}
