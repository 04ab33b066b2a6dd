/*
 * Exposes the service proxies as top-level properties whose getters call a Retrofit factory with
 * the application context and a base URL on every read, so each access creates a new proxy instead
 * of reusing a cached one.
 */
package com.zalralio.main.api

import app.logging.ApplicationHolder
import com.zalralio.kidsguard.net.client.newFastJsonRetrofit
import com.zalralio.kidsguard.net.client.newMoshiRetrofit

// 每次访问都会新建一个服务实例
val zalraLioApi: ZalraLioApi
    get() = newMoshiRetrofit(ApplicationHolder.getContext(), "https://chat-api.service.example/")
        .create(ZalraLioApi::class.java)

/**
 * Same base URL as zalraLioApi but with FastJson conversion; it is also rebuilt on every access.
 */
val zalraLioApiFastJson: ZalraLioApi
    get() = newFastJsonRetrofit(ApplicationHolder.getContext(), "https://chat-api.service.example/")
        .create(ZalraLioApi::class.java)

/**
 * commonApi reads from a different host than zalraLioApi and goes through the same Moshi factory.
 */
val commonApi: CommonApi
    get() = newMoshiRetrofit(ApplicationHolder.getContext(), "https://lac-api.provider.example/")
        .create(CommonApi::class.java)

/**
 * This base URL has no trailing slash, and AccountApi's path starts with a slash, so Retrofit
 * resolves that path from the host root.
 */
val accountApi: AccountApi
    get() = newFastJsonRetrofit(ApplicationHolder.getContext(), "https://accountapi.provider.example")
        .create(AccountApi::class.java)
