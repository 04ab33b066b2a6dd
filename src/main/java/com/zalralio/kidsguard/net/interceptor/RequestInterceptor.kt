/*
 * Adds common headers to outgoing requests and signs requests sent to a fixed set of hosts. A GET
 * gets a timestamp and sign as query parameters. A POST form or JSON-object body gets them as
 * fields, and that branch sends the request itself. The signature sorts scalar parameters by name,
 * joins them as key=value with &, appends a fixed key suffix, takes the MD5 digest and writes it
 * as upper-case hex.
 */
package com.zalralio.kidsguard.net.interceptor

import app.format.DateUtils
import app.layout.AppLogger
import com.dravorix.utils.BaseApplication
import java.security.MessageDigest
import java.util.Locale
import java.util.TreeMap
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class RequestInterceptor(private val application: BaseApplication) : Interceptor {

    /**
     * Uses header(), so a header of the same name on the original request is replaced, not
     * duplicated. A missing device id or token is sent as an empty string.
     */
    private fun addDefaultHeaders(builder: Request.Builder) {
        builder.header("Device-Code", application.deviceId() ?: "")
        builder.header("User-Agent", "android")
        builder.header("Platform", "android")
        builder.header("Token", token)
        builder.header("language", application.language())
    }

    private val token:String
        get() {
            return application.getToken() ?: ""
        }

    /**
     * Matches by substring anywhere in the full URL, so a host name that appears in a path or
     * query also counts.
     */
    private fun isFunctionUrl(url: String): Boolean {
        val functionHosts = setOf(
            "host1.example",
            "host2.example",
            "host3.example",
            "host4.example",
            "host5.example",
            "host6.example"
        )
        return functionHosts.any { url.contains(it) }
    }

    /**
     * Only checks the trimmed ends: "{...}" or "[...]" counts as JSON without being parsed, and
     * null gives false.
     */
    private fun isJsonString(value: String?): Boolean {
        return value?.trim()?.let {
            (it.startsWith("{") && it.endsWith("}")) || (it.startsWith("[") && it.endsWith("]"))
        } ?: false
    }

    /**
     * Example: {b=2, a=1} sorts to "a=1&b=2" before the key suffix is appended. Each digest byte
     * is split into two nibbles, and masking with 0x0F keeps negative bytes in range. Byte -1
     * gives high 15 and low 15, which are two table lookups, so 16 bytes become 32 characters.
     */
    fun coinSystemSign(map: TreeMap<String, String>): String {
        val str = map.map { (key, value) -> "$key=$value" }
            .joinToString("&", postfix = "&key=YOUR_SIGN_KEY")
        AppLogger.f(12, "签名前的queryString: ${str.substringBeforeLast("&key=")}", "http_param_sign")
        val md = MessageDigest.getInstance("md5")
        md.update(str.toByteArray())
        val strSignTmp = md.digest()
        val hexStr = StringBuffer(strSignTmp.size * 2)
        for (byte in strSignTmp) {
            val low = byte.toInt()
            val high = (low shr 4) and 0x0F
            hexStr.append(DateUtils.hexDigits[high])
            hexStr.append(DateUtils.hexDigits[low and 0x0F])
        }
        return hexStr.toString().uppercase(Locale.ROOT)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val originalUrl = original.url
        val method = original.method

        val httpUrlBuilder = originalUrl.newBuilder()
        val requestBuilder = original.newBuilder()

        // Seconds since the epoch, so 1234567 ms becomes "1234". One value serves both the URL and
        // the body.
        val timestamp = (System.currentTimeMillis() / 1000).toString()

        if (isFunctionUrl(originalUrl.toString())) {
            when {
                method.equals("get", ignoreCase = true) -> {
                    // The TreeMap keeps names sorted for the signature. The timestamp goes both
                    // into the URL and into the map, so the signed value matches the sent one.
                    val queryParams = TreeMap<String, String>()
                    // Extract existing query parameters
                    originalUrl.queryParameterNames.forEach { queryParams[it] = originalUrl.queryParameter(it).toString() }

                    // Add or update timestamp
                    httpUrlBuilder.setQueryParameter("timestamp", timestamp)
                    queryParams["timestamp"] = timestamp

                    // Generate signature
                    val sign = coinSystemSign(queryParams) // Should return encoded string
                    // There is no return here. This branch falls through to the shared path below,
                    // which adds the headers and applies httpUrlBuilder.
                    httpUrlBuilder.addQueryParameter("sign", sign)
                }

                method.equals("post", ignoreCase = true) -> {
                    val originalBody = original.body
                    // Fields are copied in order into a new form, and values that look like JSON
                    // are sent but not signed. A repeated name keeps only its last value in the
                    // signature map, while every copy is sent.
                    if (originalBody is FormBody) {
                        val builder = FormBody.Builder()
                        val map = TreeMap<String, String>()
                        for (i in 0 until originalBody.size) {
                            val name = originalBody.name(i)
                            val value = originalBody.value(i)
                            if(isJsonString(value)){
                                builder.add(name,value)
                            }else{
                                map[name] = value
                                builder.add(name,value)
                            }
                        }

                        map["timestamp"] = timestamp
                        builder.add("timestamp", timestamp)
                        builder.add("sign", coinSystemSign(map))
                        val body = builder.build()

                        // Returns early with the rebuilt body, so the shared path below is not
                        // used for this request.
                        val newRequestBuilder = original.newBuilder().url(originalUrl).method(original.method, body)
                        addDefaultHeaders(newRequestBuilder)
                        return chain.proceed(newRequestBuilder.build())
                    } else if (originalBody == null) {
                        // Do nothing if body is null
                    } else {
                        // The body is read as UTF-8; one that is not a JSON object (multipart,
                        // plain text, an array) is sent as it is, unsigned.
                        val buffer = Buffer()
                        originalBody.writeTo(buffer)
                        val bodyString = buffer.readUtf8()
                        AppLogger.d(14, "Original Request Body: $bodyString", null)

                        // A JSONException becomes null, which the next steps treat as keeping
                        // originalBody.
                        val modifiedBody = try {
                            processAndSignRequestBody(bodyString, timestamp)
                        } catch (e: JSONException) {
                            null
                        }

                        AppLogger.d(14, "Modified Request Body: $modifiedBody", null)

                        // 创建新的 RequestBody
                        val newRequestBody = modifiedBody?.toRequestBody(originalBody.contentType()) ?: originalBody

                        // 构建新的 Request
                        val newRequestBuilder =
                            original.newBuilder().url(originalUrl).method(original.method, newRequestBody)
                        addDefaultHeaders(newRequestBuilder)
                        return chain.proceed(newRequestBuilder.build())
                    }
                }
            }
        }

        // Default path: update the url and build the request
        // 统一添加公共请求头
        addDefaultHeaders(requestBuilder)

        // Reached for other hosts, signed GETs, POSTs with no body and other methods. Only signed
        // GETs change the URL.
        val newRequest = requestBuilder
            .url(httpUrlBuilder.build())
            .build()
        return chain.proceed(newRequest)
    }

    /**
     * Nested objects and arrays are kept but not signed, and scalars are turned into strings.
     * Example: {"id":5,"tags":[1]} becomes {"id":"5","tags":[1],"timestamp":"...","sign":"..."},
     * signing id=5&timestamp=....
     */
    fun processAndSignRequestBody(body: String, timestamp: String): String {
        // Throws JSONException for text that is not an object, and intercept relies on that to
        // fall back to the unchanged body.
        val jsonObject = JSONObject(body)
        val params = linkedMapOf<String, Any?>()
        val queryParams = TreeMap<String, String>()

        // Values are collected first and written back after the loop, so the object is not changed
        // while its keys are iterated.
        jsonObject.keys().forEach { key ->
            val value = jsonObject.get(key)
            when (value) {
                is JSONObject, is JSONArray -> {
                    params[key] = value
                }
                else -> {
                    queryParams[key] = value.toString()
                    params[key] = value.toString()
                }
            }
        }
        for ((key, value) in params) {
            jsonObject.put(key, value)
        }

        // Added after the loop, so the timestamp is signed along with the scalars. An incoming
        // timestamp field is overwritten both in the signature and in the body.
        queryParams["timestamp"] = timestamp
        jsonObject.put("timestamp", timestamp)

        val sign = coinSystemSign(queryParams) // Should return encoded string
        jsonObject.put("sign", sign)
        return jsonObject.toString()
    }
}
