/*
 * Shows a full-screen dialog with an input bar pinned to the bottom, lifted above the navigation
 * bar and keyboard, and passes the typed text to onSubmit when the icon is tapped. The text lives
 * in remembered state, so it survives recomposition but starts empty whenever the dialog enters
 * composition. While the window is resumed its soft-input mode is adjust-pan; on pause it becomes
 * adjust-nothing on Android 12 and later, or adjust-resize below that. This composable only
 * forwards onDismiss to DTDialog and never calls it itself.
 */
package com.zalralio.main.compose.ui.dialog

import android.os.Build
import android.view.WindowManager
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import com.zalralio.main.R
import com.zalralio.main.compose.effect.ResumeEffect
import com.zalralio.main.compose.theme.white10
import com.zalralio.main.compose.ui.components.DTTextFieldNoBorder
import com.zalralio.main.compose.ui.components.UiHelpers

@Composable
fun BottomInputDialog(
    onDismiss: () -> Unit,
    onSubmit: (text: String) -> Unit
) {
    val text = remember { mutableStateOf("") }
    // Turning off the platform width lets content span the screen, and with decorFitsSystemWindows
    // off the window draws behind the system bars, which is why the row below adds navigation-bar
    // and IME padding itself.
    DTDialog(
        onDismiss = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false)
    ) { window ->
        ResumeEffect(
            window,
            onResume = {
                window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            }, onPause = {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
                } else {
                    window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                }
            })
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // Clip and background come before the inset paddings, so the dark panel also covers
            // the insets while height(76.dp) sizes only the inner content: with a 24dp navigation
            // bar the panel is 100dp tall.
            Row(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                    .background(Color(0xFF28282D))
                    .navigationBarsPadding()
                    .imePadding()
                    .fillMaxWidth()
                    .height(76.dp)
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the field the width left after the 44dp icon and the 8dp gap.
                DTTextFieldNoBorder(
                    value = text.value,
                    onValueChange = {
                        text.value = it
                    },
                    modifier = UiHelpers.roundedBackground(
                        12f,
                        Modifier
                            .weight(1f)
                            .height(44.dp),
                        white10
                    )
                )
                // Tapping is enabled only when the text has a non-whitespace character, so "   "
                // cannot be submitted; Unspecified tint keeps the drawable's own colors.
                Icon(
                    painterResource(R.drawable.ic_bottom_input_complete),
                    contentDescription = null,
                    tint = Color.Unspecified,
                    modifier = Modifier
                        .size(44.dp)
                        .clip(CircleShape)
                        .clickable(text.value.isNotBlank()) {
                            // The text is passed untrimmed and the field is not cleared
                            // afterwards.
                            onSubmit(text.value)
                        }
                )
            }
        }
    }
}
