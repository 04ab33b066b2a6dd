/*
 * Returns one of many values chosen by the kind given at construction. These include a shared
 * WebSocket client, fixed log messages, infinite animation specs, an ordered map of runtime
 * version details, a main-thread Handler and a delegate holder. Other kinds return whatever a
 * library helper produces. Any kind not matched, including negative numbers or numbers of 29 or
 * more, falls to the last branch.
 */
package app.service

import android.os.Handler
import android.os.Looper
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.compose.LocalLifecycleOwnerKt
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.internal.NavBackStackEntryImpl
import androidx.room.TriggerBasedInvalidationTracker
import androidx.savedstate.internal.SavedStateRegistryImpl
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase
import app.bridge.RequestTracing
import app.core.Delegate
import app.core.DelegateHolder
import app.ui.LocalImageLoader
import com.zalralio.kidsguard.net.client.WebSocketClient
import org.koin.viewmodel.BundleExtKt
import os.platform.SystemProperty
import os.runtime.RuntimeInfo

class DispatchingSupplier(val kind: Int) : Function0<Any?> {
    /**
     * The value is produced fresh on each invoke. For example, kind 15 creates a new Handler every
     * time it is called.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> WebSocketClient.getSharedClient()
        1 -> "cancelling in-flight call"
        // Animates for 600 ms after a 200 ms delay. Reverse mode plays each cycle backward, so the
        // value swings back and forth.
        2 -> infiniteRepeatable(tween<Float>(600, 200), RepeatMode.Reverse)
        // Animates for 1700 ms after a 200 ms delay. Restart mode jumps back to the start value
        // for each cycle.
        3 -> infiniteRepeatable(tween<Float>(1700, 200), RepeatMode.Restart)
        4 -> {
            // value unused; the read only touches the class
            RequestTracing.mode
            "request cancelled"
        }
        5 -> "Checksum was supplied via header: skipping checksum calculation"
        6 -> "Checksum wasn't provided, selected, or isn't required: skipping checksum calculation"
        7 -> "MD5 checksum was supplied via header, MD5 is not a supported algorithm, ignoring header"
        8 -> "request failed with non-retryable error"
        9 -> "operation started"
        10 -> "operation completed successfully"
        11 -> "operation failed"
        12 -> BundleExtKt.a()
        13 -> "refreshing IMDS token"
        14 -> {
            // A linked map keeps entries in insertion order: Java details first, then the Android
            // entries when they apply.
            val map = linkedMapOf<String, String?>()
            map["javaVersion"] = SystemProperty.getSystemProperty("java.version")
            map["jvmName"] = SystemProperty.getSystemProperty("java.vm.name")
            map["jvmVersion"] = SystemProperty.getSystemProperty("java.vm.version")
            if (RuntimeInfo.isAndroid.value) {
                // Build.VERSION is read through reflection, so its fields are static and are read
                // with a null receiver. If the class or a field is missing, an exception is thrown
                // rather than the entry being skipped.
                val versionClass = Class.forName("android.os.Build\$VERSION")
                val sdkField = versionClass.getDeclaredField("SDK_INT")
                val releaseField = versionClass.getDeclaredField("RELEASE")
                // Example: an SDK_INT of 34 is stored as the string "34".
                map["androidApiVersion"] = sdkField.getInt(null).toString()
                map["androidRelease"] = releaseField.get(null) as String
            }
            map
        }
        15 -> Handler(Looper.getMainLooper())
        16 -> DelegateHolder(Delegate())
        17 -> {
            // value unused; the read only touches the composition local
            LocalImageLoader
            null
        }
        18 -> ViewModelLazy.a()
        19 -> LocalLifecycleOwnerKt.a()
        20 -> LocalViewModelStoreOwner.a()
        21 -> NavBackStackEntryImpl.c()
        22 -> NavBackStackEntryImpl.b()
        23 -> TriggerBasedInvalidationTracker.e()
        24 -> TriggerBasedInvalidationTracker.b()
        25 -> TriggerBasedInvalidationTracker.a()
        26 -> TriggerBasedInvalidationTracker.f()
        27 -> TriggerBasedInvalidationTracker.d()
        28 -> SavedStateRegistryImpl.b()
        else -> FrameworkSQLiteDatabase.w()
    }
}
