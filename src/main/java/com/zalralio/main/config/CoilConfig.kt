package com.zalralio.main.config

import android.content.Context
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.disk.DiskCache
import coil3.memory.MemoryCache
import coil3.network.okhttp.OkHttpNetworkFetcherFactory
import coil3.request.ImageRequest
import com.zalralio.kidsguard.net.ServerSetting
import com.zalralio.main.App
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import okhttp3.OkHttpClient
import okio.Path.Companion.toOkioPath

/**
 * The app-wide image loader: a memory cache, a disk cache under cacheDir/image_cache, and a network
 * fetcher whose client follows the server setting, as the app's other clients do.
 */
fun coilConfig(context: Context): ImageLoader = ImageLoader.Builder(context)
    .components { add(OkHttpNetworkFetcherFactory(callFactory = { OkHttpClient.Builder().addInterceptor(ServerSetting).build() })) }
    .memoryCache { configForContext(context) }
    .diskCache { cacheForContext(context) }
    .build()

internal fun configForContext(context: Context): MemoryCache =
    MemoryCache.Builder().maxSizePercent(context, 0.25).build()

internal fun cacheForContext(context: Context): DiskCache =
    DiskCache.Builder().directory(context.cacheDir.resolve("image_cache").toOkioPath()).maxSizePercent(0.02).build()

/** Fetches one image into the app loader's caches, so showing it later needs no download. */
suspend fun loadImage(url: String) {
    val context = App.instance
    SingletonImageLoader.get(context).execute(ImageRequest.Builder(context).data(url).build())
}

/** loadImage for every url, all at once; returns when all have finished or failed. */
suspend fun loadImages(urls: List<String>) = coroutineScope {
    urls.map { async { loadImage(it) } }.awaitAll()
}

/** Starts fetching the images into the caches without waiting for them. */
fun preloadImages(urls: List<String>) {
    val context = App.instance
    val loader = SingletonImageLoader.get(context)
    urls.forEach { loader.enqueue(ImageRequest.Builder(context).data(it).build()) }
}
