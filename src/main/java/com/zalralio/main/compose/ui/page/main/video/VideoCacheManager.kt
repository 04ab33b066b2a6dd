package com.zalralio.main.compose.ui.page.main.video

import android.content.Context
import android.net.Uri
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.ResolvingDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import com.zalralio.kidsguard.net.ServerSetting
import java.io.File

/**
 * One disk cache for played videos (cacheDir/video, at most 200 MB), so a video opened again is read
 * from disk instead of the network. Downloads go to the address the server setting gives.
 */
@OptIn(UnstableApi::class)
object VideoCacheManager {
    private var cache: SimpleCache? = null

    @Synchronized
    private fun cache(context: Context): SimpleCache = cache ?: SimpleCache(
        File(context.cacheDir, "video"),
        LeastRecentlyUsedCacheEvictor(200L * 1024 * 1024),
        StandaloneDatabaseProvider(context.applicationContext)
    ).also { cache = it }

    fun newMediaSourceFactory(context: Context) = DefaultMediaSourceFactory(context).setDataSourceFactory(
        CacheDataSource.Factory()
            .setCache(cache(context))
            .setUpstreamDataSourceFactory(ResolvingDataSource.Factory(DefaultDataSource.Factory(context)) { spec ->
                spec.withUri(Uri.parse(ServerSetting.url(spec.uri.toString())))
            })
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
    )
}
