/*
 * Decorates a borderless text field as a row: a weighted box holding an optional text placeholder
 * beneath the inner text field, then an optional clickable round icon. The content padding is
 * resolved for the current layout direction, and the end inset is reduced by the icon's own
 * padding.
 */
package com.zalralio.main.compose.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

internal class DTTextFieldNoBorder2(
    private val contentPadding: PaddingValues,
    private val rightIcon: DTTextFieldIcon?,
    private val verticalAlignment: Alignment.Vertical,
    private val value: String,
    private val placeholder: String?,
    private val textStyle: TextStyle,
    private val placeholderColor: Color,
    private val maxLines: Int,
    private val hasFocus: MutableState<Boolean>,
) {

    @Composable
    operator fun invoke(innerTextField: @Composable () -> Unit) {
        // Start and end depend on layout direction, so in right-to-left layouts start resolves to
        // the right edge.
        val direction = LocalLayoutDirection.current
        val start = contentPadding.calculateStartPadding(direction)
        val top = contentPadding.calculateTopPadding()
        val end = contentPadding.calculateEndPadding(direction)
        val bottom = contentPadding.calculateBottomPadding()
        // The icon applies its padding inside its own bounds, so it is taken off the end inset.
        // For example, end 16.dp with icon padding 4.dp gives 12.dp, and the glyph still sits
        // 16.dp from the edge. Without an icon the full end padding applies.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = start,
                    top = top,
                    end = end - (rightIcon?.padding ?: 0.dp),
                    bottom = bottom
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = verticalAlignment,
        ) {

            // weight(1f) gives the text area the width left after the icon is measured, so long
            // text cannot push the icon out of the row.
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.TopStart,
            ) {
                if (value.isEmpty() && !hasFocus.value) {
                    // A null or empty placeholder draws nothing. Otherwise the field's textStyle
                    // is reused with only its color replaced, and the text is cut to maxLines with
                    // an ellipsis.
                    if (!placeholder.isNullOrEmpty()) {
                        Text(
                            text = placeholder,
                            modifier = Modifier.fillMaxWidth(),
                            style = textStyle.copy(
                                color = placeholderColor
                            ),
                            maxLines = maxLines,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }
                }
                // Composed after the placeholder, so the editable text draws above it.
                innerTextField.invoke()
            }
            rightIcon?.let {
                // Clipping before clickable keeps the press indication circular. Size and padding
                // come after clickable, so the whole sized image, padding included, takes taps.
                Image(
                    painter = it.painter,
                    contentDescription = null,
                    modifier = Modifier
                        .clip(CircleShape)
                        .clickable {
                            it.onClick.invoke()
                        }
                        .size(it.size)
                        .padding(it.padding)
                )
            }
        }
    }
}
