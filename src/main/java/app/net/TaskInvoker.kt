/*
 * Packages one deferred computation as a no-argument function. The index fixed at construction
 * decides which branch runs, and target is cast to the type that branch expects. Branches range
 * from plain casts and log-message builders to class-path scanning, file-range checks and IPv6
 * text formatting, ending in one-line delegations to library or app helpers. Nothing is cached, so
 * each invoke repeats its work. A target of the wrong type throws only when invoke runs, not when
 * the object is built.
 */
package app.net

import app.checksum.SdkHttpRequestExecutionContext
import app.config.Metric
import app.delegate.Delegate
import app.delegate.DelegateWrapper
import app.endpoint.ResolvedEndpoint
import app.filter.PathFilter
import app.io.StringBuilders
import app.net.ip.IpAddress
import app.net.ip.Ipv4Address
import app.net.ip.ZeroRun
import app.path.PathFactory
import app.sdk.client.SdkClient
import app.source.FileRange
import app.util.range.ClassPathEntry
import app.util.range.JarSource

import android.app.Service

import androidx.navigation.NavBackStackEntry
import androidx.paging.compose.LazyPagingItems
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.room.coroutines.AndroidSQLiteDriverConnectionPool
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.PreferenceUtils

import coil3.ImageLoader
import coil3.decode.BitmapFactoryDecoder
import coil3.gif.GifDecoder
import coil3.network.NetworkFetcher
import coil3.network.okhttp.OkHttpNetworkFetcher

import com.zalralio.base.icart.ICartClient
import com.zalralio.main.compose.ui.page.order.isRefreshLoading
import com.zalralio.main.compose.ui.page.order.OrderViewModel
import com.zalralio.main.compose.ui.page.roledetail.DTRoleDetailViewModel
import com.zalralio.main.compose.ui.page.roledetail.dismissLoading
import com.zalralio.main.view.CPBaseDialog

import java.io.File
import java.io.RandomAccessFile
import java.net.URI
import java.util.Collections
import java.util.concurrent.Callable

import kotlin.coroutines.CoroutineContext

import okhttp3.Call

import org.koin.android.scope.a

/**
 * Computes one of several values from [target]; [index] selects which one.
 */
@OptIn(ExperimentalUnsignedTypes::class)
class TaskInvoker(val target : Any?, val index : Int) : () -> Any? {

    override fun invoke() : Any? {

        // Indices 0 to 28 have their own branches. Any other index, including a negative one,
        // reaches the CPBaseDialog branch.
        return when (index) {

            // The cast is nullable, so a null target comes back as null instead of failing.
            0 -> target as SdkHttpRequest?

            1 -> {
                // Builds the class-path roots as pairs: directories pair with the entry's file
                // system, and jars pair with ClassPathEntry.ROOT.
                val entry = target as ClassPathEntry
                val classLoader = entry.classLoader
                val fileSystem = entry.fileSystem
                // Directories on the class path
                val directoryRoots = Collections.list(classLoader.getResources("")).mapNotNull { url ->
                    if (url.protocol != "file") {
                        // Only file: URLs can become a File. A jar's root resources are instead
                        // found by the manifest scan below.
                        null
                    } else {
                        fileSystem to PathFactory.fromFile(File(url.toURI()))
                    }
                }
                // Jar files on the class path, found through their manifests
                val jarRoots = Collections.list(classLoader.getResources("META-INF/MANIFEST.MF")).mapNotNull { url ->
                    val s = url.toString()
                    // Example: jar:file:/lib/x.jar!/META-INF/MANIFEST.MF has its separator at the
                    // '!', and substring(4, separator) yields file:/lib/x.jar. Any URL not
                    // starting with jar:file: gets -1 and is dropped.
                    val separator = if (s.startsWith("jar:file:")) s.lastIndexOf("!") else -1
                    if (separator != -1) {
                        // Drop the leading "jar:" and everything from the entry separator on
                        val uri = URI.create(s.substring(4, separator))
                        // Each jar is opened as a separate source with its own PathFilter, rather
                        // than through the shared file system.
                        JarSource.open(PathFactory.fromFile(File(uri)), fileSystem, PathFilter(4)) to ClassPathEntry.ROOT
                    } else {
                        null
                    }
                }
                // Directory roots come before jar roots in the combined list.
                directoryRoots + jarRoots
            }

            2 -> a(target as Service)

            3 -> "Calculating checksum during transmission using: ${(target as SdkHttpRequestExecutionContext)::class.simpleName}"

            4 -> "resolved endpoint: ${target as ResolvedEndpoint?}"

            // Checks the range before opening the file. The file must exist and be a regular file,
            // and endInclusive must lie between -1 and length minus 1, where -1 is the start index
            // 0 minus one. Example: a 10-byte file accepts 9 and rejects 10. Each failed require
            // throws IllegalArgumentException with its message.
            5 -> {
                val range = target as FileRange
                val file = range.file
                val endInclusive = range.endInclusive
                require(file.exists()) { "cannot create SdkSource, file does not exist: $range" }
                require(file.isFile) { "cannot create a SdkSource from a directory: $range" }
                require(endInclusive >= -1L) {
                    StringBuilders.append(
                        androidx.compose.runtime.changelist.a_2.v(
                            "end index ", endInclusive,
                            " must be greater than or equal to the start index minus one ("
                        ),
                        -1L, ')'
                    ).toString()
                }
                // For an empty file, length minus 1 is -1, so only an endInclusive of -1 passes.
                require(endInclusive <= file.length() - 1L) {
                    androidx.compose.animation.core.a_2.q(
                        "endInclusive should be less than or equal to the length of the file, was ",
                        endInclusive
                    ).toString()
                }
                // The file is opened read-only and returned still open, so the caller is
                // responsible for closing it.
                RandomAccessFile(file, "r")
            }

            // Formats an address as IPv6 text. Loopback and unspecified have fixed spellings, and
            // IPv4-mapped addresses use the ::ffff: form. Any other address is written by segments
            // with its longest zero run compressed, and any scope id is then joined on with '%'.
            6 -> {
                val address = target as IpAddress
                val octets = address.octets
                val scopeId = address.scopeId
                val prefix = IpAddress.IPV4_MAPPED_PREFIX
                // An IPv4 address embedded behind the IPv4-mapped prefix
                var mapped: Ipv4Address? = null
                // The address is treated as mapped only when every prefix octet matches; the
                // octets after the prefix form the IPv4 address.
                if (prefix.indices.all { octets[it] == prefix[it] }) {
                    mapped = Ipv4Address(octets.sliceArray(prefix.size until octets.size))
                }
                // Loopback and unspecified are checked first, so they keep their short spellings
                // even if they also match the mapped prefix.
                val text = if (address == IpAddress.LOCALHOST) {
                    "::1"
                } else if (address == IpAddress.UNSPECIFIED) {
                    "::"
                } else if (mapped != null) {
                    "::ffff:$mapped"
                } else {
                    val builder = StringBuilder()
                    // The longest run of zero segments is written as "::"
                    var current = ZeroRun()
                    var longest = ZeroRun()
                    // While a run grows, longest points to the same ZeroRun object as current, so
                    // its length keeps rising with current. A nonzero segment replaces current
                    // with a new object and leaves longest intact. Ties keep the earlier run.
                    // Example: segments 1,0,0,2,0,0,0,3 give longest start 4, length 3.
                    address.segments.value.forEachIndexed { i, segment ->
                        if (segment == 0.toUShort()) {
                            if (current.length == 0) {
                                current.start = i
                            }
                            current.length++
                            if (current.length > longest.length) {
                                longest = current
                            }
                        } else {
                            current = ZeroRun()
                        }
                    }
                    // A lone zero segment is written in place rather than compressed. For the
                    // example above, segments 0 to 3 are written, then "::", then segment 7.
                    if (longest.length > 1) {
                        address.appendSegments(builder, 0 until longest.start)
                        builder.append("::")
                        address.appendSegments(builder, longest.start + longest.length until address.segments.value.size)
                    } else {
                        address.appendSegments(builder, address.segments.value.indices)
                    }
                    builder.toString()
                }
                if (scopeId != null) androidx.compose.animation.core.a_2.k('%', text, scopeId) else text
            }

            // Only the metric's identifier is inserted into the message text.
            7 -> "Business metric '${(target as Metric).identifier}' will be skipped due to length being > 2. This is likely a bug. Please raise an issue at https://github.com/awslabs/aws-sdk-kotlin/issues/new/choose"

            // Each invoke creates a new DelegateWrapper around the delegate.
            8 -> DelegateWrapper(target as Delegate)

            // The cast is nullable, so a null client puts the text "null" into the message.
            9 -> "failed to resolve region from ${target as SdkClient?}"

            // From here on, each branch only casts target and hands it to one library or app
            // helper. The cast type is the only requirement checked here.
            10 -> NavBackStackEntry.a(target as NavBackStackEntry)

            11 -> RoomDatabase.d(target as Runnable)

            12 -> RoomDatabase.b(target as Callable<*>)

            13 -> SharedSQLiteStatement.a(target as SharedSQLiteStatement)

            14 -> AndroidSQLiteDriverConnectionPool.a(target as AndroidSQLiteDriverConnectionPool)

            15 -> SavedStateRegistryController.Companion.a(target as SavedStateRegistryOwner)

            16 -> FrameworkSQLiteOpenHelper.a(target as FrameworkSQLiteOpenHelper)

            17 -> WorkContinuationImpl.a(target as WorkContinuationImpl)

            18 -> (target as PreferenceUtils).getLastCancelAllTimeMillis()

            19 -> WorkManagerImpl.a(target as WorkManagerImpl)

            20 -> ImageLoader.Builder.a(target as ImageLoader.Builder)

            21 -> BitmapFactoryDecoder.a(target as BitmapFactoryDecoder)

            22 -> GifDecoder.a(target as GifDecoder)

            // Here target must be the ImageLoader itself, unlike the builder expected at index 20.
            23 -> NetworkFetcher.Factory.b(target as ImageLoader)

            24 -> OkHttpNetworkFetcher.f(target as Call.Factory)

            25 -> ICartClient.createScope(target as CoroutineContext)

            // Accepts any Call.Factory, which includes an OkHttpClient.
            26 -> isRefreshLoading(target as LazyPagingItems<*>)

            27 -> OrderViewModel.createPagingSource(target as OrderViewModel)

            28 -> dismissLoading(target as DTRoleDetailViewModel)

            else -> CPBaseDialog.createLazyValue(target as CPBaseDialog)
        }
    }
}
