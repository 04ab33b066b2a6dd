/*
 * Holds four untyped slots whose meaning depends on the method that reads them, so each method
 * casts them to the types it needs. The no-argument constructor fills them with an engine
 * reference, a client lambda and the NOT_INITIALIZED state; bindLifecycle advances that state and
 * swaps client and provider. reportDeviceInfo instead reads them as SharedPreferences, Context, a
 * logger and an OkHttpClient, and mutate reads client as a MutatorMutex and lifecycle as the
 * transform scope, so callers must fill the slots for the method they call.
 */
package app.animation

import android.content.Context
import android.content.SharedPreferences
import android.util.DisplayMetrics
import android.util.Log
import android.view.WindowManager
import androidx.compose.foundation.MutatePriority
import app.net.ClientLambda
import app.net.HttpEngineRef
import app.net.HttpEngineRefAlt
import app.net.SdkAdapter
import app.net.SmithyConnection
import app.net.TaskInvoker
import app.net.EngineState
import app.compose.helpers.SwitchFunction
import app.engine.EngineConnection
import app.signing.Capacity
import app.tracking.TrackingSync
import kotlinx.coroutines.coroutineScope
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.math.BigDecimal
import java.math.BigInteger
import java.util.TimeZone
import kotlin.math.roundToInt

class ReferrerReporter {
    var provider: Any? = null
    
    var lifecycle: Any? = null // 指向 HttpEngineRef, HttpEngineRefAlt 等
    
    var client: Any? = null
    
    var lifecycleState: Any? = null

    constructor() {
        lifecycle = HttpEngineRef
        client = ClientLambda(this, 0)
        lifecycleState = EngineState.NOT_INITIALIZED
    }

    /**
     * Leaves every slot null; fill them before calling any method.
     */
    constructor(variant: Int)

    fun createSnapshot(): SdkAdapter {
        return SdkAdapter((client as () -> SmithyConnection).invoke(), 0)
    }

    /**
     * 上报信息
     * @param abTestRouteManager 上报地址
     * @param sandboxSafeRelease 渠道标识
     */
    @Throws(IOException::class, InterruptedException::class, JSONException::class)
    fun reportDeviceInfo(abTestRouteManager: String, sandboxSafeRelease: String) {
        // Each cast throws ClassCastException if the slot holds another type; only the logger may
        // be null.
        val debugFlags = lifecycleState as SharedPreferences
        val context = provider as Context
        val sandboxSecureRead = lifecycle as ((Int, String) -> Unit)?

        var url = if (abTestRouteManager.endsWith("/")) {
            abTestRouteManager.trimEnd('/')
        } else {
            abTestRouteManager
        }
        url = url + "/app/v1/get_info?pid=" + sandboxSafeRelease

        //获取设备像素密度
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val dm = DisplayMetrics()
        wm.defaultDisplay.getRealMetrics(dm)
        val value = BigDecimal(dm.density.toString())
        // Built from the float's string to avoid binary expansion; zero is kept at scale 0 so it
        // prints "0", while 3.0 prints "3" and 2.75 stays "2.75".
        val noZeros = if (value.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else value.stripTrailingZeros()
        url = url + "&pixel_ratio=" + noZeros.toPlainString()

        //获取设备分辨率 单位px
        var getScreenWritable = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val outPoint = android.graphics.Point()
        getScreenWritable.defaultDisplay.getRealSize(outPoint)
        // 将 px 转为 dp
        val screenWidth = (outPoint.x / context.resources.displayMetrics.density).roundToInt()
        val screenHeight = (outPoint.y / context.resources.displayMetrics.density).roundToInt()
        url = url + "&screen_resolution=" + screenWidth + "*" + screenHeight

        //时区偏移 单位小时
        val timezoneOffset = TimeZone.getDefault().rawOffset / 1000 / 60 / 60
        url = url + "&timezone_offset=" + timezoneOffset

        // 构建请求
        var request = Request.Builder()
            .header("content-type", "application/json;charset=utf-8")
            .url(url)
            .build()
        //打印完整请求地址
        "上报完整请求:${url}"
        sandboxSecureRead?.invoke(2, "上报完整请求:${url}")
        // 发起同步请求
        val okClient = client as OkHttpClient
        // Blocks the calling thread; a missing body becomes an empty string, which JSONObject
        // rejects with JSONException.
        var content = okClient.newCall(request).execute().body?.string() ?: ""
        var jsonObject = JSONObject(content)
        var code = jsonObject.optInt("code")
        // Missing data or info gives null, and then nothing is stored.
        var dataObj = jsonObject.optJSONObject("data")?.optJSONObject("info")
        //打印上报结果
        "上报结果:${content}"
        sandboxSecureRead?.invoke(2, "上报结果:${content}")

        // Waits on the shared latch before saving; an interrupt surfaces as InterruptedException.
        TrackingSync.countDownLatch.await()
        Log.d("Acme_Track", "request: countDownLatch.await()")
        dataObj?.let {
            try {
                var lang =
                    mutableMapOf("utm_source" to it.optString("source_site"), "lang" to it.optString("lang"))
                var trackJson = JSONObject(lang as Map<*, *>).toString()
                // commit writes synchronously, so the getString log below sees the new value.
                debugFlags.edit()
                    .putString("referrer", trackJson)
                    .putBoolean("is_report", true)
                    .commit()

                Log.d("Acme_Track", "request: trackSp referrer = ${debugFlags.getString("referrer", "{}")}")
                sandboxSecureRead?.invoke(2,"注意:::非正式环境不会缓存判断是否已经上报过了,每次都直接上报!!")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun bindLifecycle(flowController: SmithyConnection?) {
        // NOT_INITIALIZED becomes INITIALIZED; any other state, including a second call, becomes
        // EXPLICIT_ENGINE.
        val currentState = lifecycleState as EngineState
        lifecycleState = when(currentState) {
            EngineState.NOT_INITIALIZED -> EngineState.INITIALIZED
            else -> EngineState.EXPLICIT_ENGINE
        }

        // Without a controller the engine reference switches and ClientLambda variant 1 is used;
        // otherwise lifecycle is kept and the client wraps the controller.
        if (flowController == null) {
            lifecycle = HttpEngineRefAlt // 切换引擎
            client = ClientLambda(this, 1)
        } else {
            client = TaskInvoker(flowController, 0)
        }

        val sysProps = flowController?.getConnection()
        // Capacity(2) is the fallback when either the controller or its connection is null.
        provider = if (flowController == null || sysProps == null) Capacity(2) else SwitchFunction(sysProps as EngineConnection, 5)
    }

    /**
     * coroutineScope returns only after the mutation finishes or fails.
     */
    suspend fun mutate(priority: MutatePriority, block: suspend GestureTransformScope.() -> Unit) = coroutineScope {
        MutatePriorityLambda(this@ReferrerReporter, priority, block).run()
    }
}
