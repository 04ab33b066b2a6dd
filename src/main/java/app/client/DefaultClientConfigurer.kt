/*
 * Supplies a default OkHttp builder configuration that does nothing.
 */
package app.client

import okhttp3.OkHttpClient

public val DefaultClientConfigurer: OkHttpClient.Builder.() -> Unit = {}
