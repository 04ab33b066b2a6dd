package com.zalralio.main.compose.ui.page.about

import A2.q_2
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.zalralio.main.R
import com.zalralio.main.compose.theme.socialBlue
import com.zalralio.main.compose.ui.components.DTButton
import com.zalralio.main.compose.ui.components.DTPage
import com.zalralio.main.compose.ui.components.DTVerticalSpacer
import com.zalralio.main.compose.ui.components.RequestPermission
import com.zalralio.main.compose.ui.components.SVTopBar
import com.zalralio.main.compose.ui.dialog.RequestNotifyDialog
import com.zalralio.main.compose.utils.AppUtils
import com.zalralio.main.compose.utils.NotifyPermissionUtil
import com.zalralio.main.ext.showToast
import r1.a_2
import s1.b
import java.io.File

@Composable
fun AboutMePage(
    onBack: () -> Unit,
    model: AboutViewModel = viewModel()
) {

    val ctx = LocalContext.current
    val activity = LocalActivity.current
    // Remembered across recompositions and starting false, so neither permission dialog shows
    // until the update flow raises the rationale flag.
    val showRequestNotifyDialog = remember { mutableStateOf(false) }
    val showPermissionRationale = remember { mutableStateOf(false) }
    // Dismissing the loading state only passes false back to the view model, which keeps ownership
    // of the loading flag.
    DTPage(background = R.drawable.bg_mine_about,
        loading = model.loading,
        onDismiss = { model.showLoading(false) }) {

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .statusBarsPadding()
                .navigationBarsPadding()
                .fillMaxSize()
        ) {
            SVTopBar(null, onBack)

            DTVerticalSpacer(45.dp)
            AppIcon()

            DTVerticalSpacer(20.dp)
            AppName()

            DTVerticalSpacer(8.dp)
            AppVersion()

            DTVerticalSpacer(50.dp)
            AppDesc()

            Spacer(Modifier.weight(1f))
            CheckUpdateBtn { model.checkUpdate() }

            DTVerticalSpacer(18.dp)
            Copyright()

            DTVerticalSpacer(16.dp)
        }

    }
    // The dialog is composed only while versionBean is non-null, so passing null to
    // showUpdateDialog is how every path closes it.
    model.versionBean?.let { bean ->
        UpdateDialog(bean, { model.showUpdateDialog(null) }) {
            // A missing permission only raises the rationale; there is no return here, so the
            // download steps below still run in the same click.
            if (!NotifyPermissionUtil.checkNotificationPermission(ctx)) {
                showPermissionRationale.value = true
            }
            // With a download already running, a toast is shown and the dialog closes instead of
            // starting another one.
            if (model.isDownloading) {
                val downloadTxt = ctx.getString(R.string.new_version_is_downloading)
                downloadTxt.showToast()
                model.showUpdateDialog(null)
                return@UpdateDialog
            }
            // A null link becomes an empty string, so the one isEmpty check covers both cases;
            // link = null closes the dialog without downloading.
            val downloadUrl = bean.link ?: ""
            if (downloadUrl.isEmpty()) {
                model.showUpdateDialog(null)
                return@UpdateDialog
            }

            // The saved file name is the localized app name with .apk appended.
            val appName = ctx.getString(R.string.app_name) + ".apk"

            // The builder needs the hosting Activity rather than the plain Context; with no
            // Activity in composition, the dialog just closes.
            val act = activity ?: run {
                model.showUpdateDialog(null)
                return@UpdateDialog
            }
            // Configure the APK download (url, file name, notification icon, listener)
            val manager = q_2.o(b(act).apply {
                c = downloadUrl
                d = appName
                h = R.drawable.ic_launcher
                // These callbacks are the only place isDownloading is written: start sets it true,
                // while cancel, done and error reset it so that a later tap can download again.
                // Progress updates are ignored.
                l.add(object : a_2 {
                    override fun cancel() {
                        model.isDownloading = false
                    }

                    override fun done(apk: File) {
                        model.isDownloading = false

                    }

                    override fun downloading(max: Int, progress: Int) {

                    }

                    override fun error(e: Throwable) {
                        model.isDownloading = false
                    }

                    override fun start() {
                        model.isDownloading = true
                    }
                })
            })
            manager!!.a()
            // Clearing versionBean removes the dialog, and repeat taps on a new dialog are then
            // guarded only by the isDownloading flag the listener maintains.
            model.showUpdateDialog(null)
        }
    }

    // It shows only while its flag is true; confirming asks for notification permission and the
    // second callback clears the flag.
    RequestNotifyDialog(
        showRequestNotifyDialog.value,
        { NotifyPermissionUtil.requestNotificationPermission(ctx) },
        { showRequestNotifyDialog.value = false })

    // Accepting the rationale hides it before raising the request dialog, so the two are never
    // shown at once.
    RequestPermission(
        showPermissionRationale.value,
        {
            showPermissionRationale.value = false
            showRequestNotifyDialog.value = true
        }
    )
}

/**
 * Centered, wrapping text inset 20dp on each side, with a fixed 20sp line height so multi-line
 * notes keep even spacing.
 */
@Composable
private fun AppDesc() {
    val text = stringResource(R.string.about_note)
    Text(
        text = text,
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .fillMaxWidth(),
        style = MaterialTheme.typography.bodySmall.copy(
            color = MaterialTheme.colorScheme.onPrimary,
            textAlign = TextAlign.Center,
            lineHeight = 20.sp
        ),
    )
}

/**
 * The icon is decorative, having no content description, and it is centered through ColumnScope,
 * so it can only be placed inside a Column.
 */
@Composable
fun ColumnScope.AppIcon() {
    Image(
        painter = painterResource(R.drawable.ic_launcher),
        contentDescription = null,
        modifier = Modifier
            .size(80.dp)
            .align(Alignment.CenterHorizontally)
    )
}

@Composable
fun ColumnScope.AppName() {
    val text = stringResource(R.string.app_name)
    Text(
        text = text,
        modifier = Modifier
            .align(Alignment.CenterHorizontally),
        style = MaterialTheme.typography.headlineLarge.copy(
            color = MaterialTheme.colorScheme.onPrimary,
        ),
    )
}

/**
 * Joins the localized version label and the string from AppUtils with a single space.
 */
@Composable
fun ColumnScope.AppVersion() {
    val ctx = LocalContext.current
    val text = stringResource(R.string.version) + " " + AppUtils.getVersion(ctx)
    Text(
        text = text,
        modifier = Modifier
            .align(Alignment.CenterHorizontally),
        style = MaterialTheme.typography.bodySmall.copy(
            color = MaterialTheme.colorScheme.onPrimary,
        ),
    )
}


/**
 * A full-width 44dp button inset 30dp on each side that holds no logic and forwards clicks to the
 * caller, here the view model's update check.
 */
@Composable
private fun CheckUpdateBtn(
    onClick: () -> Unit
) {
    val btnTxt = stringResource(R.string.check_for_updates)
    DTButton(
        text = btnTxt,
        modifier = Modifier
            .padding(horizontal = 30.dp)
            .fillMaxWidth()
            .height(44.dp),
        backgroundColor = socialBlue,
        onClick = onClick
    )
}

/**
 * Uses a fixed grey rather than a theme colour, so this line does not change with the color
 * scheme.
 */
@Composable
fun ColumnScope.Copyright() {
    Text(
        text = stringResource(R.string.all_right),
        modifier = Modifier
            .align(Alignment.CenterHorizontally),
        style = MaterialTheme.typography.labelMedium.copy(
            color = Color(0xFF8A8C91),
        ),
    )
}
