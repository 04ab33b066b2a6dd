/*
 * Asks for notification permission from a composable and chooses the path by platform version. On
 * Android 13 and later, it launches the system permission request only when POST_NOTIFICATIONS is
 * not yet granted, and the caller's callback runs if the user denies it. Below that version, the
 * callback runs when NotifyPermissionUtil.checkNotificationPermission returns false. The effect
 * restarts whenever needsNotificationPermission changes.
 */
package com.zalralio.main.compose.ui.components

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import com.zalralio.main.compose.utils.NotifyPermissionUtil

@Composable
fun RequestPermission(needsNotificationPermission: Boolean, onRequestPermission: () -> Unit) {
    val context = LocalContext.current
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = { granted ->
            // Hand over to the caller when the permission was denied.
            if (!granted) onRequestPermission()
        }
    )

    // The launcher is only registered after composition, so the request runs as an effect.
    LaunchedEffect(needsNotificationPermission) {
        if (needsNotificationPermission) {
            // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older
            // versions cannot go through the launcher.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                    launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            } else {
                if (!NotifyPermissionUtil.checkNotificationPermission(context)) onRequestPermission()
            }
        }
    }
}
