/*
 * Lays out the inside of a text field: a weighted box with an optional one-line placeholder under
 * the inner text field slot, then an optional clickable icon at the end. Calling invoke with the
 * inner text field renders the captured values, and reading hasFocus during composition lets a
 * focus change recompose and toggle the placeholder.
 */
package com.zalralio.main.compose.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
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
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

internal class DTTextFieldInnerContent(
    private val contentPadding: PaddingValues,
    private val rightIcon: DTTextFieldIcon?,
    private val verticalAlignment: Alignment.Vertical,
    private val value: String,
    private val placeholder: String?,
    private val placeholderStyle: TextStyle,
    private val hasFocus: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(
        innerTextField: @Composable () -> Unit
    ) {
        val layoutDirection = LocalLayoutDirection.current
        // The end padding is reduced by the icon's own padding so the icon's visible edge meets
        // the content padding, e.g. end 16.dp and icon padding 4.dp leave 12.dp. The icon padding
        // must not exceed the end padding, since padding modifiers reject negative values.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = contentPadding.calculateStartPadding(layoutDirection),
                    top = contentPadding.calculateTopPadding(),
                    bottom = contentPadding.calculateBottomPadding(),
                    end = contentPadding.calculateEndPadding(layoutDirection) - (rightIcon?.padding
                        ?: 0.dp)
                ),
            verticalAlignment = verticalAlignment
        ) {
            // Weight 1 gives the text area all width the icon does not use.
            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                if (value.isEmpty() && !hasFocus.value && placeholder.isNullOrEmpty().not()) {
                    Text(
                        text = placeholder.orEmpty(),
                        modifier = Modifier.fillMaxWidth(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = placeholderStyle
                    )
                }
                // Composed after the placeholder so the editable text is drawn over it in the same
                // corner.
                innerTextField()
            }
            if (rightIcon != null)
                // Clipping before clickable keeps the ripple circular, and size before padding
                // shrinks the painter, so size 24.dp with padding 4.dp shows a 16.dp image.
                Image(
                    painter = rightIcon.painter,
                    contentDescription = null,
                    modifier = Modifier
                        .clip(CircleShape)
                        .clickable { rightIcon.onClick() }
                        .size(rightIcon.size)
                        .padding(rightIcon.padding),
                )
        }
    }

}
