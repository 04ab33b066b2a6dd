/*
 * Draws a bordered text field row: a 16.dp leading gap, a weighted box with a one-line placeholder
 * under the inner text field slot, and an optional tinted clickable icon followed by a small
 * trailing gap. The placeholder style is the field's text style with only its color replaced, and
 * the focus state read during composition decides whether the placeholder shows.
 */
package com.zalralio.main.compose.ui.components

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.zalralio.main.compose.theme.White10

internal class DTTextFieldRowContent(
    private val shape: Shape,
    private val rightIcon: DTTextFieldIcon?,
    private val value: String,
    private val placeholder: String?,
    private val textStyle: TextStyle,
    private val placeholderColor: Color,
    private val hasFocus: MutableState<Boolean>,
) {

    @Composable
    operator fun invoke(
        innerTextField: @Composable () -> Unit,
    ) {
        // The 1.dp border follows the outline of the given shape.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .border(1.dp, White10, shape),
            verticalAlignment = Alignment.CenterVertically
        ) {
            DTHorizontalSpacer(space = 16.dp)
            // Weight 1 gives the text area all width left after the spacers and the icon.
            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                // Placeholder is shown only while the field is empty and unfocused
                if (value.isEmpty() && !hasFocus.value && placeholder.isNullOrEmpty().not()) {
                    Text(
                        text = placeholder.orEmpty(),
                        modifier = Modifier.fillMaxWidth(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = textStyle.copy(color = placeholderColor)
                    )
                }

                // Composed after the placeholder so the editable text is drawn over it.
                innerTextField()
            }

            // The trailing gap is 2.dp next to the icon, whose own padding already adds space
            // around the painter, and 12.dp when there is no icon.
            if (rightIcon != null) {
                // The tint falls back to the theme's onPrimary color when the icon defines none,
                // and clipping before clickable keeps the ripple circular.
                Icon(
                    painter = rightIcon.painter,
                    contentDescription = null,
                    modifier = Modifier
                        .clip(CircleShape)
                        .clickable { rightIcon.onClick() }
                        .size(rightIcon.size)
                        .padding(rightIcon.padding),
                    tint = rightIcon.tint ?: MaterialTheme.colorScheme.onPrimary
                )
                DTHorizontalSpacer(space = 2.dp)
            } else {
                DTHorizontalSpacer(space = 12.dp)
            }
        }
    }

}
