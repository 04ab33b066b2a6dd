/*
 * Implements a single Function1 whose body is chosen by an integer switch fixed at construction.
 * Each case casts the captured targetFunction and the call argument to the types it expects. It
 * then either mutates the argument, such as a builder, config or metrics object, or triggers a
 * captured callback, or passes both values to another function and returns that result. The cases
 * cover retry and backoff settings, request metrics, Room and navigation calls, Compose semantics
 * and content, header filtering and a serialization descriptor. The caller must pair each switch
 * value with matching captured and argument types, because a mismatch only shows up at call time
 * as a ClassCastException.
 */
package app.compose.helpers

import android.content.Context

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.navigation.NavDestination
import androidx.navigation.internal.NavGraphImpl
import androidx.paging.compose.LazyPagingItems
import androidx.room.CoroutinesRoom
import androidx.room.RoomConnectionManager
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.support.AutoClosingRoomOpenHelper
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteDatabase

import backoff.BackoffTimeoutConfig
import backoff.DelayProviderConfig
import backoff.ExponentialBackoffSettings
import backoff.ExponentialDelayConfig
import backoff.NoBackoffConfig
import backoff.NoBackoffSettings
import backoff.PrimaryStoreSettings
import backoff.SecondaryStoreSettings
import backoff.TimeoutBackoffSettings
import backoff.TimeoutConfig

import builders.DescriptorFactory
import builtins.BuiltinSerializers
import codec.CodeTable

import coil3.disk.DiskLruCache
import coil3.request.ImageRequestsKt
import coil3.transform.Transformation

import com.zalralio.main.App
import com.zalralio.main.compose.ui.page.main.video.ExoPlayerController
import com.zalralio.main.compose.ui.page.main.video.disposeEffect
import com.zalralio.main.compose.ui.page.order.ordersContent

import coroutines.CompletableTask
import coroutines.CoroutineBuilders
import coroutines.Disposable

import credentials.ImdsCredentials
import credentials.ImdsRegion
import descriptors.Descriptor
import descriptors.DescriptorBuilder
import descriptors.DescriptorKinds
import encoding.PathSegmentEncoder
import errors.ConfigException
import headers.ExcludedHeaders
import headers.HeaderFilter
import image.ImageState
import imds.ImdsClientBuilder
import metrics.ExtendedRequestMetrics
import metrics.MetricsSnapshot
import net.CallHandle
import app.net.RequestMetrics
import primitives.StringPrimitive
import net.milefen.RetryConfig
import retry.RetryConfigBuilder
import serializers.PolymorphicTypeSerializer
import url.PathTemplate

import java.io.IOException
import java.util.Locale
import java.util.concurrent.Callable

import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection

import org.koin.android.ext.koin.KoinExtKt
import org.koin.core.KoinApplication
import org.koin.core.module.Module

/**
 * Shared implementation of several single-argument lambdas; [switch] selects the body
 * and [targetFunction] holds the value that body captured.
 */
class SwitchFunction(val targetFunction : Any?, val switch : Int) : Function1<Any?, Any?> {
    /**
     * Cases that only mutate their argument return Unit, and forwarding cases return the callee's
     * result. Cases 27 and 28 fall out of the when and reach the final return Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when(switch) {
            // Passes the path together with the fixed label "listRecursively" and returns whatever
            // onPathResult produces.
            0-> return (targetFunction as FileSystemWrapper).onPathResult(p1 as Path,"listRecursively")
            1-> {
                val task = targetFunction as CompletableTask
                // The argument is nullable, and a null throwable means no error, so the task is
                // left untouched. Only a non-null throwable fails the task, carrying both its
                // message and the throwable itself.
                val error = p1 as Throwable?
                if (error != null) {
                    task.fail(CoroutineBuilders.failure(error.message, error))
                }
                return Unit
            }
            2-> {
                (targetFunction as Disposable).dispose()
                return Unit
            }
            3-> {
                val handle = targetFunction as CallHandle
                handle.release()
                return Unit
            }
            4-> {
                // Forwards the captured Context and the Module argument to KoinExtKt.c and returns
                // its result. Cases 13 through 23 and case 25 follow the same pattern, each with
                // its own pair of types.
                return KoinExtKt.c(targetFunction as Context, p1 as Module)
            }
            5-> {
                val snapshot = targetFunction as MetricsSnapshot
                // Overwrites every timing, retry and context field of the metrics object with the
                // snapshot's values, so whatever the metrics held before is lost.
                val requestMetrics = p1 as RequestMetrics
                requestMetrics.firstByteTime = snapshot.firstByteTime
                requestMetrics.requestTime = snapshot.requestTime
                requestMetrics.connectTime = snapshot.connectTime
                requestMetrics.readTime = snapshot.readTime
                requestMetrics.writeTime = snapshot.writeTime
                requestMetrics.retryCount = snapshot.retryCount
                requestMetrics.handlerFactory = snapshot.handlerFactory
                requestMetrics.requestContext = snapshot.requestContext
                requestMetrics.responseContext = snapshot.responseContext
                // The extras and flags fields exist only on the extended type, so a plain
                // RequestMetrics receives only the common fields.
                if (p1 is ExtendedRequestMetrics) {
                    val extendedMetrics = p1 as ExtendedRequestMetrics
                    extendedMetrics.extras = snapshot.extras
                    extendedMetrics.flags = snapshot.flags
                }
                return Unit
            }
            6-> {
                // Indexes the table's code array with the argument and renders that entry in
                // lowercase hex. For example, an entry of 255 becomes "ff". An index outside the
                // array throws.
                return ((targetFunction as CodeTable).codes.value as UShortArray)[p1 as Int].toString(16)
            }
            7-> {
                val valueOf = targetFunction as Int?
                val builder = p1 as RetryConfigBuilder
                // A null count leaves the builder unchanged. A value of 3 sets retryCount to 3,
                // while 0 or any negative value throws a ConfigException that names it, e.g. "max
                // attempts was 0, but should be at least 1".
                if (valueOf != null) {
                    val intValue = valueOf.toInt()
                    if (intValue >= 1) {
                        builder.retryCount=intValue
                    } else {
                        throw ConfigException("max attempts was $intValue, but should be at least 1")
                    }
                }
                return Unit
            }
            8-> {
                val config = targetFunction as RetryConfig
                val buildPipeline = p1 as RetryConfigBuilder?
                if (buildPipeline != null) {
                    buildPipeline.primaryStore.configure(config.primaryStore as PrimaryStoreSettings)
                    buildPipeline.retryCount=config.retryCount
                    buildPipeline.secondaryStore.configure(config.secondaryStore as SecondaryStoreSettings)
                }
                return Unit
            }
            9->{
                val settings = targetFunction as ExponentialBackoffSettings
                val ex = p1 as DelayProviderConfig
                // Only an ExponentialDelayConfig carries these fields, so any other delay provider
                // passes through unchanged.
                if (ex is ExponentialDelayConfig) {
                    val exponential = ex as ExponentialDelayConfig
                    exponential.initialDelay = settings.initialDelay
                    exponential.multiplier = settings.multiplier
                    exponential.minRatio = settings.minRatio
                    exponential.minRandom = settings.minRandom
                    exponential.maxRandom = settings.maxRandom
                }
                return Unit
            }
            10 -> {
                val settings = targetFunction as TimeoutBackoffSettings
                val ex = p1 as TimeoutConfig
                // Only a BackoffTimeoutConfig receives the timeout, factor, jitter and max delay
                // values, and other timeout configs are left as they are.
                if (ex is BackoffTimeoutConfig) {

                    val timeoutConfig = ex as BackoffTimeoutConfig
                    timeoutConfig.initialTimeout = settings.initialTimeout
                    timeoutConfig.backoffFactor = settings.backoffFactor
                    timeoutConfig.jitterFactor = settings.jitterFactor
                    timeoutConfig.maxDelay = settings.maxDelay
                }
                return Unit
            }
            11-> {
                targetFunction as NoBackoffSettings?
                p1 as NoBackoffConfig?
                return Unit
            }
            12-> {
                val image = targetFunction as ImageState
                val receiver = p1 as SemanticsPropertyReceiver
                // Gives accessibility services the image's description and marks the node's
                // semantic role as Image.
                receiver.contentDescription = image.description
                receiver.role = Role.Image
                return Unit
            }
            13 -> {
                return NavGraphImpl.b(targetFunction, p1 as NavDestination)
            }
            14 -> {
                return CoroutinesRoom.Companion.a(targetFunction as Callable<*>,p1 as SQLiteConnection)
            }
            15 -> {
                return RoomConnectionManager.a(targetFunction as RoomConnectionManager, p1 as SupportSQLiteDatabase)
            }
            16 -> {
                return RoomDatabase.a(targetFunction as Function0<*>,p1 as SQLiteConnection)
            }
            17 -> {
                return RoomSQLiteQuery.a(targetFunction as RoomSQLiteQuery, p1 as SQLiteStatement)
            }
            18 -> {
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.w(targetFunction as Locale,p1 as SupportSQLiteDatabase)
            }
            19 -> {
                return DiskLruCache.a(targetFunction as DiskLruCache, p1 as IOException)
            }
            20 -> {
                return ImageRequestsKt.a(targetFunction as Ref.IntRef,p1 as Transformation)
            }
            21 -> {
                return App.configureKoin(targetFunction as App,p1 as KoinApplication)
            }
            22 -> {
                return disposeEffect(targetFunction as ExoPlayerController, p1 as DisposableEffectScope)
            }
            23 -> {
                return ordersContent(targetFunction as LazyPagingItems<*>, p1 as LazyListScope)
            }
            24 -> {
                val template = targetFunction as PathTemplate
                // split keeps empty pieces, so "/a/b" yields "", "a" and "b". All three are
                // encoded and appended in that order. The argument must be a mutable collection,
                // or the cast throws.
                for (segment in template.path.split("/")) {
                    val segments = p1 as MutableCollection<Any?>
                    segments.add(PathSegmentEncoder.DEFAULT.encode(segment))
                }
                return Unit
            }
            25-> {
                return TypeReference.a(targetFunction as TypeReference, p1 as KTypeProjection)
            }
            26-> {
                val filter = targetFunction as HeaderFilter


                val entry = (p1 as Map.Entry<*, *>)
                val key = entry.key as String
                // Header names are matched case-insensitively by lowercasing, so "Content-Type" is
                // checked as "content-type". An excluded name is rejected before the predicate
                // runs, and only names that pass both checks yield true. A non-String key throws
                // on the cast.
                return if (!ExcludedHeaders.names.contains(key.lowercase()) && (filter.predicate).invoke(key) as Boolean) {
                    true
                } else false
            }
            27-> {
                val credentials = targetFunction as ImdsCredentials
                val builder = p1 as ImdsClientBuilder
                // Copies the provider and options from the credentials onto the builder. The next
                // case does the same from a region.
                builder.provider = credentials.provider
                builder.options = credentials.options
            }
            28-> {
                val region = targetFunction as ImdsRegion
                val builder = p1 as ImdsClientBuilder
                builder.provider = region.provider
                builder.options = region.options
            }
            else -> {
                // Every switch value outside 0 to 28, negatives included, lands here and builds a
                // descriptor with two elements: a string "type" and a polymorphic "value".
                val serializer = targetFunction as PolymorphicTypeSerializer
                val builder = p1 as DescriptorBuilder
                BuiltinSerializers.stringSerializer(String.Companion)
                DescriptorBuilder.element(builder, "type", StringPrimitive.descriptor)
                // The serial name of the value element embeds the base class's simple name, so a
                // base class named Shape gives "kotlinx.serialization.Polymorphic<Shape>". The
                // element list is empty.
                DescriptorBuilder.element(
                    builder,
                    "value",
                    DescriptorFactory.build(
                        "kotlinx.serialization.Polymorphic<" + serializer.baseClass.simpleName + ">",
                        DescriptorKinds.polymorphic,
                        arrayOf<Descriptor>()
                    )
                )
                // Annotations are taken from the serializer, so the descriptor reports the same
                // ones after both elements have been added.
                builder.annotations = serializer.annotations
                return Unit
            }
        }
        return Unit
    }
}
