/*
 * Runs each call and turns failures into JSON error responses from the error builder. An
 * IOException becomes code 12 or 17 depending on connectivity, a non-2xx status is rewritten with
 * its own code, and an empty or "null" body becomes 16. Otherwise the body is parsed as Resp, code
 * 50004 logs the user out, and the original response is passed on.
 */
package com.zalralio.kidsguard.net.interceptor

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.text.TextUtils
import app.layout.AppLogger
import app.layout.LazyHolder
import com.dravorix.utils.BaseApplication
import com.zalralio.kidsguard.net.Resp
import com.zalralio.kidsguard.net.error.DefaultErrorResponse
import com.zalralio.kidsguard.net.error.ErrorResponseInterface
import java.io.IOException
import java.nio.charset.Charset
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class ResponseInterceptor(
    private val application: BaseApplication,
    private val errorBuilder: ErrorResponseInterface = DefaultErrorResponse(application)
)
    : Interceptor {

    private val mNetworkUtil: Network
    init {
        mNetworkUtil = Network(application)
    }

    /**
     * Reads from a clone of the source buffer, so the body stays unread for the caller. A non-null
     * body is required.
     */
    private fun bufferBody(response: Response): String {
        val source = response.body!!.source()
        source.request(Long.MAX_VALUE) // Buffer the entire body.
        val buffer = source.buffer.clone()
        return buffer.readString(Charset.forName("UTF-8"))
    }

    /**
     * 整体流程
     * [Interceptor.Chain.proceed] 网络请求真正的发生点
     *  根据返回的请求执行对于的处理
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        var request: Request = chain.request() // 原始请求
        val response: Response

        /**
         * 发起实际的网络请求，网络请求的结果会被包装为[okhttp3.Response]后返回
         * 服务器返回的结果都会被包装为[okhttp3.Response],某些情况可能会等到服务器正常返回才会包装，
         * 要不然在网络链接失败时可能会直接跑出异常。
         */
        response = try {
            chain.proceed(request)
        } catch (e: IOException) {
            // Connectivity is checked after the failure: a connected device gets 12, and no active
            // network gets 17.
            return if (mNetworkUtil.isConnected) {
                errorBuilder.buildErrorResp(request, 12) // NETWORK_ERROR
            } else {
                errorBuilder.buildErrorResp(request, 17) // 网络未连接
            }
        }
        if (!response.isSuccessful) {
            // Example: a 404 becomes a 203 response whose JSON carries code 404 and the NOT_FOUND
            // text.
            return errorBuilder.reBuildErrorResp(response, response.code)
        }


        /**
         * 服务器可能返回空数据，这里需要拦截一下
         */
        val rawData = bufferBody(response)
        if (TextUtils.isEmpty(rawData) || "null".equals(rawData, ignoreCase = true)) {
            // 数据为空
            return errorBuilder.reBuildErrorResp(response, 16)
        }

        // A parse failure is only logged. The response is still returned unchanged, as it is for
        // any code other than 50004.
        var resp: Resp<*>? = null
        try {
            resp = LazyHolder.primaryConfig.value.fromJson(rawData, Resp::class.java)
        } catch (e: Exception){
            AppLogger.e(14,"json反序列化失败："+e.stackTraceToString(), null)
        }

        if (resp != null) {
            if (resp.code == 50004) {
                application.dealLogout()
            }
        }

        return response

    }

    /**
     * Queries the active network on every read, so isConnected reflects the state at the time of
     * the call.
     */
    class Network(private val context: Application) {
        val networkInfo: NetworkInfo?
            get() {
                val connectivityManager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                return connectivityManager.activeNetworkInfo
            }
        val isConnected: Boolean
            get() {
                val networkInfo: NetworkInfo? = networkInfo
                return null != networkInfo && networkInfo.isConnected
            }
    }
}
