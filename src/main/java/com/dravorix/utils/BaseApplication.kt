/*
 * Abstract Android application base that stores itself in a static instance and shares one
 * main-thread coroutine scope and a log flow across the whole process. Subclasses supply the
 * token, device id, logout handling and language. onCreate may start log collection and a crash
 * handler before it stores the instance.
 */
package com.dravorix.utils

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Process
import app.logging.CrashLogHandler
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

abstract class BaseApplication : Application() {
    companion object {
        @SuppressLint("StaticFieldLeak")
        var mInstance: BaseApplication? = null
        val showLog = false

        /**
         * SupervisorJob keeps one failed child from cancelling its siblings, and uncaught failures
         * only reach printStackTrace.
         */
        val scope: CoroutineScope =
            CoroutineScope(SupervisorJob() + Dispatchers.Main + CoroutineExceptionHandler { _, throwable ->
                throwable.printStackTrace()
            })


        /**
         * With no replay or buffer, an emit waits until every collector takes the value; with no
         * collectors the value is dropped.
         */
        val logFlow = MutableSharedFlow<Any?>()
    }


    abstract fun getToken(): String?
    abstract fun deviceId(): String?
    abstract fun dealLogout()
    abstract fun language(): String

    /**
     * Looks up this pid among the running processes and compares that process name with the
     * package name; if no entry matches, the result is false.
     */
    fun isMainProcess(context: Context): Boolean {
        val packageName = context.packageName
        val processPid = Process.myPid()
        val activityManager = context.getSystemService(ACTIVITY_SERVICE) as ActivityManager
        var processName = ""
        for (process in activityManager.runningAppProcesses) {
            if (process.pid == processPid) {
                processName = process.processName
                break
            }

        }
        return packageName == processName
    }

    override fun onCreate() {
        super.onCreate()
        // While showLog stays false, neither the println collector nor the crash handler is
        // installed.
        if (showLog) {
            scope.launch {
                logFlow.collect { println(it) }
            }
            //捕抓错误
            val defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler(
                CrashLogHandler(
                    defaultUncaughtExceptionHandler
                )
            )
        }
        mInstance = this
    }
}
