/*
 * Bootstraps the app process and acts as Coil's singleton image-loader factory. onCreate runs a
 * fixed setup sequence: membership client, activity tracking, storage and statistics, logging, and
 * Koin DI. Firebase, Umeng and AccountSdk start only in the main process; Umeng also waits for
 * privacy consent. Language setup, the app-enter event and guest login then run in every process.
 * The overrides feed token, language, device id and logout handling to BaseApplication through
 * Membership and UserManager, while the companion exposes the instance, external-file helpers and
 * a shared coroutine scope.
 */
package com.zalralio.main

import account.AccountSdk
import android.content.Context
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import app.core.ActivityTracker
import coil3.ImageLoader
import coil3.SingletonImageLoader
import com.dravorix.utils.BaseApplication
import com.zalralio.base.icart.icartModule
import com.zalralio.kidsguard.net.ws.WSManager
import com.zalralio.main.bean.UserManager
import com.zalralio.main.config.coilConfig
import com.zalralio.main.utils.StatisticsUtil
import com.zalralio.main.utils.TrackUtil
import com.google.firebase.FirebaseApp
import com.tencent.mmkv.MMKV
import com.umeng.commonsdk.UMConfigure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import timber.log.Timber
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

open class App : BaseApplication(), SingletonImageLoader.Factory {

    private val umKey = ""

    /**
     * Coil calls this once when it first needs the singleton loader; all settings come from
     * coilConfig.
     */
    override fun newImageLoader(context: Context): ImageLoader {
        return coilConfig(context)
    }

    @OptIn(UnstableApi::class)
    override fun onCreate() {
        super.onCreate()
        // Set immediately so companion helpers work from here on; reading instance before this
        // line throws, because mInstance is lateinit.
        mInstance = this
        Membership.initClient()
        // The membership client's purchase reads the top activity from ActivityRegistry.
        registerActivityLifecycleCallbacks(ActivityTracker())

        TrackUtil.initTrack(this)
        MMKV.initialize(this)
        // The privacy-consent flag is read once, at init time.
        StatisticsUtil.init(
            this,
            UserManager.isAgreePrivacyPolicy,
            showLog
        )

        if (showLog) {
            Timber.plant(Timber.DebugTree())
        }
        startKoin {
            androidContext(this@App.applicationContext)
            modules(icartModule)
        }
        // Secondary processes skip these SDKs; Umeng additionally requires the user to have
        // accepted the privacy policy.
        if (isMainProcess(this)) {
            FirebaseApp.initializeApp(this)
            if (UserManager.isAgreePrivacyPolicy) {
                UMConfigure.init(this, umKey, "web", UMConfigure.DEVICE_TYPE_PHONE, "");
            }
            // Runs on the IO dispatcher so onCreate does not wait for AccountSdk setup.
            MainScope().launch(Dispatchers.IO) {
                // Both SDK callbacks forward their messages to the log
                AccountSdk.builder(this@App)
                    .host("https://account-api.example/")
                    .productKey("YOUR_PRODUCT_KEY")
                    .trackCallBack { _, message -> Timber.i(message) }
                    .logCallBack { _, message -> Timber.i(message) }
                    .init()
            }
        }
        UserManager.initLanguage(this)
        UserManager.onAppEnterEvent()
        // Guest login comes last, after the client, the activity tracker and UserManager are set
        // up.
        Membership.guestLogin()
    }

    /**
     * Closes the websocket before clearing the membership session.
     */
    override fun dealLogout() {
        WSManager.close()
        Membership.logout()
    }

    override fun getToken(): String {
        return Membership.token
    }

    override fun language(): String = UserManager.language.backendId
    override fun deviceId(): String = UserManager.deviceId

    companion object {
        private lateinit var mInstance: App
        val showLog: Boolean = BaseApplication.showLog

        /**
         * Returns null when external storage is unavailable; for example, getAppDir("logs") yields
         * the app's external files/logs folder, created if absent.
         */
        fun getAppDir(subDir: String? = null): File? = instance.getExternalFilesDir(subDir)?.run {
            if (!exists()) mkdirs()
            this
        }

        /**
         * Builds a File handle only; the file itself is not created.
         */
        fun getAppFile(subDir: String? = null, fileName: String): File? {
            return getAppDir(subDir)?.let { File(it, fileName) }
        }

        val instance: App get() = mInstance
        /**
         * Same scope as BaseApplication, so launch here shares its lifetime and its error
         * handling.
         */
        val scope: CoroutineScope = BaseApplication.scope
        fun launch(
            context: CoroutineContext = EmptyCoroutineContext,
            start: CoroutineStart = CoroutineStart.DEFAULT,
            block: suspend CoroutineScope.() -> Unit
        ) {
            scope.launch(context, start, block)
        }
    }

}
