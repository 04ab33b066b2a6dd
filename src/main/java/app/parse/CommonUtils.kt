/*
 * Groups standalone helpers for parsing, networking and request code: descriptor builders that
 * check serial names, proxy lookup from environment variables or system properties, coroutine
 * bridges for deferred headers, Google Play services tasks and shell commands, and conversions
 * between sample, address and request types. The helpers keep no shared state; each reads only its
 * arguments, plus the process environment or system properties in the proxy lookups. The proxy
 * finders return null when nothing is configured but throw UnsupportedValueException when a value
 * is present and cannot be parsed. The descriptor builders run the caller's lambda before reading
 * its element count, so the count reflects what the lambda declared.
 */
package app.parse

import adapters.SampleWrapper
import adapters.WireSample
import com.zalralio.main.compose.ui.page.main.video.MatchParser
import com.google.android.gms.tasks.Task
import descriptors.ClassBuilder
import descriptors.Descriptor
import descriptors.DescriptorImpl
import descriptors.PrimitiveKind
import descriptors.StructureKind
import descriptors.WrappedDescriptor
import elements.Element
import encoding.Encoding
import encoding.ProxyFlags
import errors.UnsupportedValueException
import executors.ImmediateExecutor
import helpers.MetricsHelper
import http.DeferredHeaders
import http.ValuesBuilder
import java.net.Inet4Address
import java.net.Inet6Address
import java.net.InetAddress
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import listeners.CompletionListener
import network.Ipv4Address
import network.Ipv6Address
import network.ProxyKey
import network.ResolvedRecord
import options.DefaultOptions
import options.Options
import parsers.ParserSet
import parsing.ParseError
import platform.ExecContext
import platform.HostName
import platform.Initializer
import platform.ProxyEnv
import app.http.HeaderPolicy
import primitives.PrimitiveDescriptor
import primitives.validateNameOrThrow
import process.runCommand
import app.net.HttpEndpoint
import proxy.Kind
import app.net.NonProxyHost
import request.BuilderBackedRequest
import request.HttpRequest
import request.HttpRequestBuilder
import request.RealHttpRequest
import samples.BufferedSample
import samples.Sample
import streams.DataBuffer
import app.compose.helpers.RawSource
import url.DismissCallback
import url.GlobSkipList
import url.PortRule
import url.ProxyConfig
import url.ProxyRule
import url.ProxyState

abstract class CommonUtils {
    abstract fun value(): Int

    companion object {

        @JvmStatic
        suspend fun DeferredHeaders.collectAwaited(): Any {
            val builder = ValuesBuilder(1)
            // Deferred values are awaited one at a time in map iteration order, so the total wait
            // is the sum of the individual waits, and the first failing await ends the whole call
            // with its exception.
            for ((key, values) in deferredValues) {
                for (item in values) {
                    // A key with several deferred values is appended once per value, which keeps
                    // every value rather than overwriting earlier ones.
                    builder.append(key, item.await())
                }
            }
            return builder.build()
        }

        @JvmStatic
        fun createPrimitiveDescriptor(serialName: String, kind: PrimitiveKind): PrimitiveDescriptor {
            require(serialName.isNotBlank()) { "Blank serial names are prohibited" }
            validateNameOrThrow(serialName)
            return PrimitiveDescriptor(serialName, kind)
        }

        @JvmStatic
        fun createWrappedDescriptor(serialName: String, original: Descriptor): WrappedDescriptor {
            require(serialName.isNotBlank()) { "Blank serial names are prohibited" }
            // Sharing the original's name would make the wrapper indistinguishable from what it
            // wraps, so it is rejected before any further checks.
            require(serialName != original.serialName) {
                "The name of the wrapped descriptor ($serialName) cannot be the same as the name of the original descriptor (${original.serialName})"
            }
            // Name validation runs only when the wrapped descriptor has a primitive kind;
            // structured originals accept any non-blank name that differs from theirs.
            if (original.kind is PrimitiveKind)
                validateNameOrThrow(serialName)
            return WrappedDescriptor(serialName, original)
        }

        @JvmStatic
        fun toHostAddress(inetAddress: InetAddress): ResolvedRecord {
            // Only the two standard address families are mapped; any other InetAddress subclass
            // ends in IllegalStateException from error().
            val ip = when (inetAddress) {
                is Inet4Address -> Ipv4Address(inetAddress.address)
                is Inet6Address -> Ipv6Address(inetAddress.address, null)
                else -> error("unrecognized InetAddress $inetAddress")
            }
            return ResolvedRecord(
                host = inetAddress.getHostName(),
                address = ip
            )
        }

        @JvmStatic
        fun <T> List<T>.lastElement(): T {
            // An empty list gives index -1 here, so the call throws IndexOutOfBoundsException
            // instead of returning a value.
            return this[size-1]
        }

        @JvmStatic
        fun unwrap(value: Sample): RawSource {
            // unwrap and wrap undo each other: a value that was wrapped earlier gets its inner
            // object back instead of a second layer of wrapping.
            if (value is SampleWrapper) return value.value
            return WireSample(value)
        }

        @JvmStatic
        fun wrap(f: RawSource): Sample {
            if (f is WireSample) return f.value
            return SampleWrapper(f)
        }

        @JvmStatic
        fun findEnvProxy(environment: ProxyEnv, propertyKey: ProxyKey): HttpEndpoint? {
            // For a protocol named "https" this checks "https_proxy" and then "HTTPS_PROXY"; the
            // first non-blank one is used and the second is never read.
            for (name in listOf("${propertyKey.protocolName.lowercase()}_proxy", "${propertyKey.protocolName.uppercase()}_PROXY")) {
                // The environment must actually be an ExecContext, or the cast throws
                // ClassCastException; blank or missing variables fall through to the next name.
                val property = (environment as ExecContext).getenv(name)?.takeIf { it.isNotBlank() } ?: continue
                val url = try {
                    ProxyConfig.parse(property)
                } catch (cause: Exception) {
                    throw UnsupportedValueException("Could not parse $name=\"$property\" into a valid proxy URL", cause)
                }
                return HttpEndpoint(url)
            }
            return null
        }

        @JvmStatic
        fun findSystemProxy(environment: ProxyEnv, propertyKey: ProxyKey): HttpEndpoint? {
            val hostProperty = "${propertyKey.protocolName}.proxyHost"
            val portProperty = "${propertyKey.protocolName}.proxyPort"
            val host = System.getProperty(hostProperty)?.takeIf { it.isNotBlank() }
            val port = System.getProperty(portProperty)?.takeIf { it.isNotBlank() }
            // The port property alone never enables a proxy; without a host, the lookup reports no
            // proxy.
            if (host == null) return null

            // Proxies given by system properties are always reached over plain HTTP.
            val scheme = ProxyKey.HTTP
            val proxyConfig = try {
                val parts = ArrayList<Any?>()
                val encoding = Encoding.DEFAULT
                MetricsHelper.addPart(parts, ProxyRule, HeaderPolicy(encoding, 10))
                MetricsHelper.addPart(parts, PortRule, HeaderPolicy(encoding, 11))
                val state = ProxyState()
                val empty = ProxyFlags.EMPTY
                ProxyConfig(
                    scheme,
                    Kind.parseHost(host),
                    port?.toInt() ?: scheme.defaultPort,
                    GlobSkipList(parts.toList(), false),
                    state.build(),
                    DismissCallback(empty, empty),
                    null
                )
            } catch (cause: Exception) {
                // The error message quotes each property that was set, for example
                // http.proxyHost="h", http.proxyPort="x", and leaves out the port when it was
                // absent.
                val names = buildString {
                    append("$hostProperty=\"$host\"")
                    if (port != null) {
                        append(", $portProperty=\"$port\"")
                    }
                }
                throw UnsupportedValueException("Could not parse $names into a valid proxy URL", cause)
            }
            return HttpEndpoint(proxyConfig)
        }

        /**
         * This factory and the four after it only forward their function arguments to
         * constructors, each with its own fixed mode number.
         */
        @JvmStatic
        fun pipeline(
            pre: Function2<*, *, *>,
            post: Function2<*, *, *>
        ): Obexchange = Obexchange(pre, post, 1)

        @JvmStatic
        fun newInitializer(
            initializer: Function1<*, *>
        ): Initializer = Initializer(initializer)

        @JvmStatic
        fun anyOf(
            vararg parsers: Function2<*, *, *>
        ): ParserSet = ParserSet(parsers, 5)

        @JvmStatic
        fun wrapParser(
            parser: Function2<*, *, *>
        ): ParserSet = ParserSet(parser, 6)

        @JvmStatic
        fun withParser(
            parser: Function2<*, *, *>,
            block: Function1<*, *>
        ): ParserBlock = ParserBlock(0, parser, block)

        @JvmStatic
        fun createMatcher(count: Int, range: IntRange): androidx.navigation.compose.c {
            return androidx.navigation.compose.c(count, range)
        }

        @JvmStatic
        suspend fun executeCommand(
            query: String,
            env: ExecContext,
            maxBuffer: Long,
            timeout: Long
        ): Any? {
            val command = mutableListOf<String>()
            // Windows hosts run the query through cmd.exe /C and all others through sh -c, so the
            // query is parsed by the shell as one string argument.
            when (env.osInfo().family) {
                HostName.WINDOWS -> {
                    command += "cmd.exe"
                    command += "/C"
                }
                else -> {
                    command += "sh"
                    command += "-c"
                }
            }
            command += query
            // The command is run on the IO dispatcher so the blocking process wait does not hold
            // the caller's thread.
            return withContext(Dispatchers.IO) {
                runCommand(command, timeout, maxBuffer)
            }
        }

        @JvmStatic
        suspend fun awaitTask(
            task: Task<*>
        ): Any? {
            // A finished task is handled without suspending; its exception is checked before
            // cancellation, so a task with a stored exception rethrows that exception.
            if (task.isComplete) {
                val exception = task.exception
                if (exception != null) {
                    throw exception
                }
                if (task.isCanceled) {
                    throw CancellationException("Task $task was cancelled normally.")
                }
                return task.result
            }
            // Otherwise the coroutine suspends until the completion listener, registered on
            // ImmediateExecutor, resumes the continuation.
            return suspendCancellableCoroutine<Any?> { continuation ->
                task.addOnCompleteListener(ImmediateExecutor, CompletionListener(continuation, 3))
            }
        }

        @JvmStatic
        fun buildStructuredDescriptor(
            serialName: String,
            vararg typeParameters: Descriptor,
            builderAction: ClassBuilder.() -> Unit
        ): DescriptorImpl {
            require(serialName.isNotBlank()) { "Blank serial names are prohibited" }
            val sd = ClassBuilder(serialName)
            sd.builderAction()
            // The element count is read after builderAction has run, so it matches the number of
            // element names the lambda added.
            return DescriptorImpl(serialName, StructureKind.CLASS, sd.elementNames.size, typeParameters.toList(), sd)
        }

        @JvmStatic
        fun buildDescriptor(
            serialName: String,
            kind: Kind,
            vararg typeParameters: Descriptor,
            builder: ClassBuilder.() -> Unit
        ): DescriptorImpl {
            require(serialName.isNotBlank()) { "Blank serial names are prohibited" }
            // Class descriptors are refused here and belong to buildStructuredDescriptor, which
            // fixes the kind to StructureKind.CLASS.
            require(kind != StructureKind.CLASS) { "For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead" }
            val sdBuilder = ClassBuilder(serialName)
            sdBuilder.builder()
            return DescriptorImpl(serialName, kind, sdBuilder.elementNames.size, typeParameters.toList(), sdBuilder)
        }

        @JvmStatic
        fun buildDefaultDescriptor(serialName: String, kind: Kind, vararg typeParameters: Descriptor): DescriptorImpl {
            // An empty builder lambda means the descriptor gets only the elements a fresh
            // ClassBuilder starts with, plus the given type parameters.
            return buildDescriptor(serialName, kind, *typeParameters, builder = { })
        }

        @JvmStatic
        fun BufferedSample.toBuffer(): DataBuffer = this.buffer

        /** Encodes a Unicode code point as one char or as a surrogate pair. */
        @JvmStatic
        fun Char.Companion.toChars(codePoint: Int): CharArray {
            // Values in the Basic Multilingual Plane fit one char; the second check rejects
            // negative values and anything above 0x10FFFF.
            if (codePoint >= 0 && codePoint < 65536) {
                return charArrayOf(codePoint.toChar())
            }
            if (65536 > codePoint || codePoint >= 1114112) {
                throw IllegalArgumentException("invalid codepoint $codePoint")
            }
            // For 0x1F600 the offset is 62976; 62976 ushr 10 is 61, giving high char 0xD83D, and
            // the low 10 bits are 512, giving low char 0xDE00.
            val offset = codePoint - 65536
            return charArrayOf(
                ((offset ushr 10 and 0x3ff) + 55296).toChar(),
                ((offset and 0x3ff) + 56320).toChar()
            )
        }

        @JvmStatic
        fun expectedDigitsMessage(min: Int, max: Int, count: Int, input: String): String {
            // The word is "exactly" when min equals max, otherwise "at least"; for min=max=2,
            // count=2 and input "1" the message is "expected exactly 2 digits; 1".
            return "expected ${if (min == max) "exactly" else "at least"} $count digits; $input"
        }

        /** Keeps the entries whose key starts with [prefix] and drops that prefix from their keys. */
        @JvmStatic
        fun stripPrefix(prefix: String, map: Map<String, Any?>): LinkedHashMap<String, Any?> {
            val filtered = map.filterKeys { it.startsWith(prefix) }
            // With prefix "a." the map {"a.x"=1, "b"=2} becomes {"x"=1}; the LinkedHashMap keeps
            // the source order of the kept entries.
            return filtered.mapKeysTo(LinkedHashMap(filtered.size)) { it.key.substring(prefix.length) }
        }

        @JvmStatic
        fun parseNonProxyHost(value: String): NonProxyHost {
            // The limit of 2 splits only at the first colon, so "localhost:8080" becomes host
            // "localhost" with port 8080, a value without a colon has a null port, and a
            // non-numeric port throws NumberFormatException.
            val parts = value.split(':', limit = 2)
            return when (parts.size) {
                1 -> NonProxyHost(parts[0], null)
                2 -> NonProxyHost(parts[0], parts[1].toInt())
                else -> throw IllegalStateException("invalid non proxy host: $value")
            }
        }

        @JvmStatic
        fun ensureInput(position: Int, count: Int, input: String) {
            // A count of 0 only asks for at least one character at position; any other count asks
            // for count characters starting there, e.g. position 3, count 2 and a 4-char input
            // fails with TooShortError(2).
            if (count == 0) {
                if (position < input.length) {
                    return
                }
            } else if (position + count <= input.length) {
                return
            }
            val error: ParseError = if (count == 0) EndOfInput else TooShortError(count)
            throw ParseException(input, error)
        }

        @JvmStatic
        fun applyDefaults(value: Long?, options: Options, mask: Int) {
            if (mask and 2 != 0) {
                val defaults = DefaultOptions
            }
            throw NullPointerException()
        }

        @JvmStatic
        fun MutableList<Element>.replaceLast(element: Element) {
            // On an empty list nothing is removed and the element is simply added.
            removeLastOrNull()
            add(element)
        }

        @JvmStatic
        fun literal(match: String): MatchParser = MatchParser(match, 1)

        @JvmStatic
        fun HttpRequest.toBuilder(): HttpRequestBuilder = when (this) {
            is BuilderBackedRequest -> {
                // The backing builder is returned as is, not copied, so changes made to it also
                // reach this request; requests that do not allow this fail with
                // IllegalStateException.
                check(allowToBuilder) { "This is an immutable HttpRequest that should not be converted to a builder" }
                builder
            }
            is RealHttpRequest -> {
                val request = this
                val result = HttpRequestBuilder()
                result.method = request.method
                result.headers.appendAll(request.headers)

                // Copy every part of the request URL into the builder's URL.
                val source = request.url
                val urlBuilder = result.url
                urlBuilder.scheme = source.scheme
                urlBuilder.host = source.host
                urlBuilder.port = source.port
                val pathBuilder = urlBuilder.path
                // The new builder's segments are cleared first so the copy replaces them instead
                // of being appended after them.
                pathBuilder.segments.clear()
                pathBuilder.segments.addAll(source.path.segments)
                pathBuilder.trailingSlash = source.path.trailingSlash
                val queryBuilder = urlBuilder.parameters
                queryBuilder.clear()
                for ((key, values) in source.parameters.valuesByKey) {
                    // Each key gets its own mutable copy of the value list, so later edits to the
                    // builder's query leave the source request's parameter lists unchanged.
                    queryBuilder.put(key, values.toMutableList())
                }
                queryBuilder.forceQuery = source.parameters.forceQuery
                val userInfoBuilder = urlBuilder.userInfo
                userInfoBuilder.userName = source.userInfo.userName
                userInfoBuilder.password = source.userInfo.password
                urlBuilder.fragment = source.fragment

                // The body is assigned by reference and not duplicated, while both header sets are
                // appended into the builder's own collections.
                result.body = request.body
                result.trailingHeaders.appendAll(request.trailingHeaders)
                result
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
