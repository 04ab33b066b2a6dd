/*
 * Declares the upload card's children on every composition. It resets the constraint scope,
 * creates three refs and binds each child to a constraint object. Whether the remove icon appears,
 * and whether the box is clickable, depends only on selectedImage. The three callbacks go straight
 * to the click handlers. After composing, a side effect receives the scope, the start and end
 * states, and the channel.
 */
package com.zalralio.main.compose.ui.page.main.createrole

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import coil3.compose.AsyncImage
import com.zalralio.main.R
import com.zalralio.main.compose.theme.Black40
import com.zalralio.main.compose.ui.components.DTButton
import com.zalralio.main.compose.ui.components.DTHorizontalSpacer

/**
 * Content of the constraint layout of the upload image card: the image box,
 * the remove button shown for a selected image, and the tips text with the
 * upload and AI generation buttons.
 */
class UploadImageCardConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: i2.n_2,
    private val start: MutableState<Any?>,
    private val end: MutableState<Any?>,
    private val selectedImage: Uri?,
    private val onUploadImage: () -> Unit,
    private val onRemoveImage: () -> Unit,
    private val onAiGeneration: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Writes the tracker on each run of this content, before any child is declared.
        contentTracker.value = Unit
        // The source is only set to Content while it is still Unknown, so a source that was set
        // earlier is kept.
        if (compositionSource.value === CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clearing the scope first stops refs from the previous composition from building up
        // alongside the new ones.
        scope.reset()
        // The refs are handed out in order: image box, remove icon, column. The removeButton ref
        // is created even when no image is selected, but then nothing uses it.
        val (contentImageContainer, removeButton, contentContainer) = scope.createRefs()
        with(scope) {
            // The box only takes clicks while no image is selected, so a chosen image can only be
            // cleared through the remove icon. Clip comes before clickable and background, so both
            // the ripple and the fill follow the 8dp rounded corners.
            Box(Modifier.size(90.dp).clip(RoundedCornerShape(8.dp)).clickable(enabled = selectedImage == null, onClick = onUploadImage).background(Black40).constrainAs(contentImageContainer, UploadImageCardStartConstraint), contentAlignment = Alignment.Center, content = {
                if (selectedImage != null) {
                    // Crop fills the 90dp square and cuts off whatever overflows it.
                    AsyncImage(model = selectedImage, contentDescription = null, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
                } else {
                    Image(painter = painterResource(R.drawable.ic_upload_image), contentDescription = null, modifier = Modifier.size(24.dp))
                }
            })
            // The remove icon only exists while an image is selected, so it disappears as soon as
            // onRemoveImage leads to a null selectedImage.
            if (selectedImage != null) {
                // The offset of -5dp x and 5dp y moves the 17dp icon left and down from the corner
                // that ImageRemoveConstraint centres it on. Clip before clickable makes the touch
                // ripple circular.
                Image(painter = painterResource(R.drawable.ic_ai_role_image_remove), contentDescription = null, modifier = Modifier.size(17.dp).offset(x = (-5).dp, y = 5.dp).constrainAs(removeButton, ImageRemoveConstraint(contentImageContainer)).clip(CircleShape).clickable(onClick = onRemoveImage))
            }
            // Inside the column, the Text weight takes all the height left after the 30dp button
            // row, which pushes the row to the bottom. In the row, both buttons have weight 1f, so
            // they split the width equally after the 13dp spacer.
            Column(
                modifier = Modifier.constrainAs(contentContainer, ImageContainerConstraint(contentImageContainer)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                content = {
                    Text(stringResource(R.string.create_ai_role_page_cell_character_image_tips), Modifier.padding(horizontal = 4.dp).fillMaxWidth().weight(1f), style = MaterialTheme.typography.bodyMedium.copy(color = MaterialTheme.colorScheme.onTertiary, fontSize = 12.sp))
                    Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start, modifier = Modifier.fillMaxWidth(), content = {
                        DTButton(stringResource(R.string.create_ai_role_page_btn_upload), Modifier.weight(1f).height(30.dp), backgroundColor = MaterialTheme.colorScheme.primary, textStyle = MaterialTheme.typography.headlineMedium.copy(color = MaterialTheme.colorScheme.onPrimary, fontSize = 12.sp), onClick = onUploadImage)
                        DTHorizontalSpacer(13.dp)
                        DTButton(stringResource(R.string.create_ai_role_page_btn_ai_generation), Modifier.weight(1f).height(30.dp), backgroundColor = MaterialTheme.colorScheme.primary, textStyle = MaterialTheme.typography.headlineMedium.copy(color = MaterialTheme.colorScheme.onPrimary, fontSize = 12.sp), onClick = onAiGeneration)
                    })
                }
            )
        }
        // SideEffect runs after each successful composition, so the refs declared above already
        // exist when UploadImageCardSideEffect gets the scope.
        SideEffect(UploadImageCardSideEffect(scope, start, end, channel))
    }
}
