/*
 * Shows Compose content in a dialog wrapped in DTTheme and passes it the hosting Activity's
 * Window, found from the current view's context.
 */
package com.zalralio.main.compose.ui.dialog

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.zalralio.main.compose.theme.DTTheme

@Composable
fun DTDialog(
    onDismiss: () -> Unit,
    properties: DialogProperties = DialogProperties(usePlatformDefaultWidth = false),
    content: @Composable (Window?) -> Unit
) {
    // The default properties turn off platform default width, so the content controls its own
    // size.
    Dialog(onDismissRequest = onDismiss, properties = properties) {
        DTTheme {
            // The content receives null if no Activity is found in the context chain.
            content(findWindow(LocalView.current.context))
        }
    }
}

// Walks up the ContextWrapper chain until an Activity is found.
fun findWindow(context: Context): Window? {
    return when(context) {
        is Activity -> context.window
        is ContextWrapper -> findWindow(context.baseContext)
        else -> null
    }
}
