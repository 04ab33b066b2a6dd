/*
 * Hosts the app's Compose UI and, on creation, starts tracking, a WebSocket connection, an update
 * check and a remote config fetch, then re-checks the caller's IP region on every resume.
 * ComposeContent reads MainViewModel state (versionBean) and activity fields to decide which
 * dialogs to show. Confirming the update dialog calls startUpdateDownload, which registers a
 * listener that flips mainVm.isDownloading and then hides the dialog. Back presses pop the
 * navigation stack first and, at the root, need a second press within two seconds to finish.
 */
package com.zalralio.main.activity

import A2.q_2
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Process
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.lifecycleScope
import androidx.navigation.compose.rememberNavController
import com.zalralio.kidsguard.net.error
import com.zalralio.kidsguard.net.successFun
import com.zalralio.main.R
import com.zalralio.main.api.zalraLioApi
import com.zalralio.main.bean.VersionBean
import com.zalralio.main.compose.navigation.MainNavigation
import com.zalralio.main.compose.ui.components.RequestPermission
import com.zalralio.main.compose.ui.dialog.DTSingleBtnWarnDialog
import com.zalralio.main.compose.ui.dialog.RequestNotifyDialog
import com.zalralio.main.compose.ui.page.about.UpdateDialog
import com.zalralio.main.compose.utils.NotifyPermissionUtil
import com.zalralio.main.config.TimberUtil
import com.zalralio.main.ext.showToast
import com.zalralio.main.utils.NetWorkManager
import com.zalralio.main.utils.TrackUtil
import com.zalralio.main.view.ConfigDialog
import com.zalralio.main.viewmodel.MainViewModel
import java.io.File
import r1.a_2
import s1.b
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainActivity : BaseComposeActivity() {
    /**
     * 双击返回键退出标志
     */
    private var exitApp = false

    /**
     * Obtained through viewModels, so the same MainViewModel instance outlives configuration
     * changes of this activity.
     */
    private val mainVm by viewModels<MainViewModel>()
    /**
     * Lazy, so the dialog is only built the first time checkConfig receives a non-null result.
     */
    private val configDialog: ConfigDialog by lazy {
        ConfigDialog(this)
    }

    /** 展示IP区域不可用弹窗。由 checkIpInfo() 接口调用结果决定 */
    private var showAreaNotAvailableDialog by mutableStateOf(false)


    @Composable
    override fun ComposeContent() {
        val navController = rememberNavController()
        var showTip by remember { mutableStateOf(false) }
        // Kept as a MutableState object rather than a delegated var so startUpdateDownload, which
        // is not composable, can set it and RequestPermission recomposes.
        val requestPermission = remember { mutableStateOf(false) }
        val context = LocalContext.current
        val activity = LocalActivity.current

        BackHandler {
            // Only at the root of the back stack does the double-press exit logic apply.
            if (navController.previousBackStackEntry != null) {
                navController.popBackStack()
            } else {
                if (exitApp) {
                    finish()
                } else {
                    exitApp = true
                    showToast(getString(R.string.click_again_exit))
                    // Example: a press at 0s sets the flag and shows the toast; another press
                    // before 2s finishes, while after 2s the flag is reset and the toast appears
                    // again. The reset runs in lifecycleScope, so it is cancelled with the
                    // activity.
                    lifecycleScope.launch {
                        delay(2000)
                        exitApp = false
                    }
                }
            }
        }

        MainNavigation()

        //版本更新弹窗
        mainVm.versionBean?.let { notifyBean ->
            UpdateDialog(notifyBean, {
                //取消下载
                mainVm.showUpdateDialog(null)
            }, {
                // The MutableState is handed over so the download path can ask for notification
                // permission.
                startUpdateDownload(context, notifyBean, activity, requestPermission)
            })
        }

        //弹通知权限引导框
        RequestNotifyDialog(visible = showTip, onConfirm = {
            NotifyPermissionUtil.requestNotificationPermission(context)
        }, onDismissRequest = {
            showTip = false
        })

        //展示区域不可用弹窗
        if (showAreaNotAvailableDialog) {
            // The dismiss callback does nothing, so the flag stays true and the dialog remains
            // until confirmed; confirming finishes the activity and kills its process.
            DTSingleBtnWarnDialog(
                title = null,
                content = R.string.ip_not_available,
                btn = R.string.ok,
                onDismiss = {},
                onConfirm = { finish(); Process.killProcess(Process.myPid()) })
        }

        //请求权限
        RequestPermission(requestPermission.value) {
            // When RequestPermission invokes this callback, the notification guide dialog becomes
            // visible.
            showTip = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TrackUtil.initTrack(this)
        mainVm.connectWebSocket()
        checkUpdate()
        checkConfig()
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so coming back to the app repeats the lookup; the flag is only ever
        // set to true.
        checkIpInfo()
    }

    private fun checkConfig() {
        lifecycleScope.launch {
            zalraLioApi.activity().successFun {
                TimberUtil.d(TAG, "it = $it")
                // A null result shows no dialog.
                it?.let { it1 -> configDialog.setTextAndShow(it1) }
            }.error { i, s ->
                TimberUtil.d(TAG, "i = $i,s = $s")
            }
        }
    }

    private fun checkIpInfo() {
        lifecycleScope.launch {
            // Any exception from the lookup is swallowed, leaving the region dialog hidden.
            try {
                zalraLioApi.getIpInfo().successFun {
                    if (it?.inChineseMainland == true) showAreaNotAvailableDialog = true
                }
            } catch (_: Exception) {
            }
        }
    }

    /**
     * 检查新版本
     */
    private fun checkUpdate() {
        // When offline the check is skipped after a toast and is not retried here.
        if (!NetWorkManager.isNetworkConnectedSystem()) {
            showToast(getString(R.string.network_error))
            return
        }
        // Storing the version in versionBean makes ComposeContent show UpdateDialog on the next
        // composition.
        mainVm.getNewVersionInfo(this){ version ->
           mainVm.versionBean = version
        }
    }

    /**
     * 启动更新下载
     */
    fun startUpdateDownload(
        context: Context,
        bean: VersionBean?,
        activity: Activity?,
        requestPermission: MutableState<Boolean>

    ) {
        // Missing permission only raises the request; the download below still proceeds.
        if (!NotifyPermissionUtil.checkNotificationPermission(context)) requestPermission.value = true

        // Prevents a second download while the listener's start has set isDownloading and no done,
        // cancel or error has cleared it yet.
        if(mainVm.isDownloading) {
            showToast(context.getString(R.string.new_version_is_downloading))
            mainVm.showUpdateDialog(null)
            return
        }

        // A null bean and a null link both become an empty string and abort the update.
        val downloadUrl = bean?.link ?: ""
        if (downloadUrl.isEmpty()) {
            //更新链接错误
            mainVm.showUpdateDialog(null)
            return
        }
        val apkName = context.getString(R.string.app_name) + ".apk"
        if (activity == null) {
            mainVm.showUpdateDialog(null)
            return
        }
        // 下载地址、安装包名与通知图标
        val baseBuilder = b(activity).apply {
            c = downloadUrl
            d = apkName
            h = R.drawable.ic_launcher
        }

        // 调用更新方法
        val config = baseBuilder.apply {
            // Progress is ignored; done, cancel and error all clear isDownloading so a later
            // update attempt is allowed.
            this@apply.l.add(object : a_2 {
                override fun start() {
                    // 下载前
                    mainVm.isDownloading = true
                }

                override fun downloading(max: Int, progress: Int) {
                    // 下载中
                }

                override fun done(apk: File) {
                    // 下载完成
                    mainVm.isDownloading = false
                }

                override fun cancel() {
                    // 下载取消
                    mainVm.isDownloading = false
                }

                override fun error(e: Throwable) {
                    // 下载异常
                    mainVm.isDownloading = false
                }
            })
        }
        val manager = q_2.o(config)
        manager!!.a()
        // The update dialog is hidden once the download has been handed off.
        mainVm.showUpdateDialog(null)
    }

    companion object {
        private const val TAG = "MainActivity"
    }
}
