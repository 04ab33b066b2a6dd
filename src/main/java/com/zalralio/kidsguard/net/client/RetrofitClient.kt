/*
 * Holds one configured Retrofit setup and hands out service proxies. Builder collects base URL,
 * converter, TLS config, interceptors, call adapter and timeout, and the client copies these at
 * construction. The OkHttp client and Retrofit are built lazily on the first create, and each
 * proxy is cached by its interface class. newBuilder copies the settings back into a Builder, so a
 * variant can be derived without changing this instance.
 */
package com.zalralio.kidsguard.net.client

import com.zalralio.kidsguard.net.ssl.HttpsConfigInterface
import com.zalralio.kidsguard.net.ssl.IgnoreHttpsConfig
import com.squareup.moshi.Moshi
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import registry.Registry
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import converter.moshi.MoshiConverterFactory

class RetrofitClient(builder: Builder) : BaseRetrofitClient() {

    /**
     * Cache keyed by service interface; a second create for the same class returns the same proxy.
     */
    private val mCacheServiceMap = HashMap<Class<*>, Any>()
    private var mOkHttpClient: OkHttpClient? = null
    private var mRetrofitClient: Retrofit? = null
    var baseUrl: String
    var httpsConfig: HttpsConfigInterface
    val interceptors: List<Interceptor> = builder.interceptors
    var timeout: Long
    var converter: Converter.Factory
    var callAdapter: CallAdapter.Factory? = null


    init {
        this.baseUrl = builder.baseUrl
        this.callAdapter = builder.callAdapter
        this.converter = builder.converter
        this.httpsConfig = builder.httpsConfig
        this.timeout = builder.timeout
    }

    /**
     * Runs only on the first create, so later changes to baseUrl, timeout or the other var
     * settings never reach the clients already built.
     */
    private fun initClient() {
        mOkHttpClient = getOkhttpClient(httpsConfig, interceptors, timeout)
        mRetrofitClient = getRetrofit(baseUrl, mOkHttpClient!!, converter, callAdapter)
    }

    /**
     * Returns the cached proxy if there is one; otherwise it builds the clients when needed and
     * stores the new proxy. The unchecked cast holds because the map only stores each proxy under
     * its own class.
     */
    fun <S> create(serviceClass: Class<S>): S {
        var service = mCacheServiceMap.get(serviceClass)
        if (service != null) {
            return service as S
        }
        if (mRetrofitClient == null) {
            initClient()
        }
        service = mRetrofitClient?.create(serviceClass)
        if (service != null) {
            mCacheServiceMap.put(serviceClass, service)
        }
        return service as S
    }


    class Builder {

        internal var converter: Converter.Factory
        internal var httpsConfig: HttpsConfigInterface = IgnoreHttpsConfig()
        internal val interceptors: MutableList<Interceptor> = ArrayList()
        internal var callAdapter: CallAdapter.Factory? = null
        /**
         * Empty by default, and Retrofit rejects an empty base URL, so baseUrl must be set before
         * the first create.
         */
        internal var baseUrl = ""
        internal var timeout: Long = 60 * 1000

        constructor() {
            var moshi = Moshi.Builder().build()
            converter = MoshiConverterFactory.create(moshi)
        }

        /**
         * Runs the default constructor first, then overwrites every field. Interceptors are copied
         * into this builder's own list, so adding to it leaves the source client untouched.
         */
        constructor(client: RetrofitClient): this(){
            baseUrl = client.baseUrl
            httpsConfig = client.httpsConfig
            callAdapter = client.callAdapter
            interceptors.addAll(client.interceptors)
            converter = client.converter
            timeout = client.timeout
        }

        fun addInterceptor(interceptor: Interceptor): Builder {
            this.interceptors.add(interceptor)
            return this
        }

        /**
         * Adds nothing when isDebug is false. The logger goes after any interceptors already added
         * and logs full request and response bodies.
         */
        fun addLoggingInterceptor(isDebug: Boolean): Builder {
            if (isDebug) {
                var logger = HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
                    override fun log(message: String) {
                        val log = Registry.log
                        log.tag("http_logging")
                        log.log(message)
                    }
                })
                logger.level = HttpLoggingInterceptor.Level.BODY
                this.interceptors.add(logger)
            }

            return this
        }


        fun baseUrl(baseUrl: String): Builder {
            this.baseUrl = baseUrl
            return this
        }

        fun build(): RetrofitClient {
            return RetrofitClient(this)
        }

        fun callAdapter(callAdapter: CallAdapter.Factory): Builder {
            this.callAdapter = callAdapter
            return this
        }

        fun converterFactory(converter: Converter.Factory): Builder {
            this.converter = converter
            return this
        }

        fun httpsConfig(config: HttpsConfigInterface): Builder {
            this.httpsConfig = config
            return this
        }

        fun timeout(timeout: Long): Builder {
            this.timeout = timeout
            return this
        }
    }

    fun newBuilder(): RetrofitClient.Builder {
        return RetrofitClient.Builder(this)
    }

}
