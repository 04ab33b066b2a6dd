/*
 * Gathers static helpers for the SDK runtime: mapping hash functions to metrics and header names,
 * formatting hosts, unwrapping XML operation results, choosing channel implementations, building
 * app-update notifications, composing middleware, resolving endpoint partitions and looking up
 * serializers. Serializer lookups chain together: requireSerializer tries compiled serializers,
 * then the built-in table, then reports the type as unregistered, and serializersForTypes resolves
 * every type argument the same way or stops at the first miss. Subclasses supply the client
 * context and configuration step. createFromEnvironment fetches that context, runs the caller's
 * config function and configure inside a coroutine context carrying a trace span, then builds the
 * client.
 */
package app.runtime

import addresses.AddressParser
import android.app.NotificationChannel
import android.app.NotificationManager
import androidx.core.app.NotificationCompat
import attributes.Attributes
import builtins.ArraySerializers
import channels.BufferOverflow
import channels.BufferedChannel
import channels.ChannelDefaults
import channels.ConflatedChannel
import checksums.HashFunctionExtensions
import client.ClientOptions
import client.Endpoint
import clientconfig.ConfigBuilder
import clients.MetricsHelper
import com.azhon.appupdate.service.DownloadService
import compat.CompatChecks
import config.SdkSettings
import coroutines.CoroutineBuilders
import credentials.CredentialsProvider
import descriptors.DescriptorBuilder
import errors.UnsupportedValueException
import handlers.Handler
import hashing.Crc32
import hashing.Crc32c
import hashing.HashFunction
import hashing.Md5
import hashing.Sha1
import hashing.Sha256
import hosts.DomainHost
import hosts.Host
import hosts.IpHost
import hosts.Ipv6Address
import app.http.HttpStatus
import http.HttpStatusCategory
import identity.IdentifierFormat
import identity.Identifiers
import instruments.Counter
import middleware.Middleware
import middleware.MiddlewareHandler
import model.PolicyDescriptor
import app.routing.ServiceLocator
import operations.ExecutionContext
import partitions.EndpointPartition
import partitions.PartitionOutputs
import partitions.ResourceName
import platform.PlatformEnvironProvider
import platform.SelectionCallback
import queryserde.QuerySerialName
import serde.FieldDescriptor
import serde.ObjectDescriptor
import app.protocol.ProtocolException
import serde.SerialKind
import serde.Serializer
import serdexml.XmlSerialName
import serialization.Provider2
import serializers.BuiltinSerializers
import serializers.CollectionSerializer
import serializers.CompiledSerializers
import serializers.KeyValueSerializer
import serializers.MapSerializer
import serializers.SerializerPlatform
import serializers.TripleSerializer
import settings.SettingResolver
import telemetry.GlobalTelemetry
import telemetry.TelemetryAware
import telemetry.TelemetryDefaults
import telemetry.TelemetryProvider
import telemetry.TelemetryProviderElement
import telemetrycontext.NoOpTelemetryContext
import telemetrycontext.TelemetryContext
import telemetrycontext.TelemetryContextElement
import telemetrycontext.TelemetryContexts
import text.PercentEncoding
import tracing.NoOpTracing
import tracing.TraceSpanElement
import xml.XmlTag
import java.util.concurrent.CancellationException
import kotlin.NoWhenBranchMatchedException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.reflect.KClass
import kotlin.reflect.KType

abstract class SdkSupport {

	companion object {

		/**
		 * Dispatches on the runtime type of the hash function, so only the four listed types are
		 * accepted; any other, Md5 included, fails with IllegalStateException from error.
		 */
		@JvmStatic
		fun toChecksumAlgorithm(algo: HashFunction): BusinessMetric = when (algo) {
			is Crc32 -> BusinessMetric.FLEXIBLE_CHECKSUMS_REQ_CRC32
			is Crc32c -> BusinessMetric.FLEXIBLE_CHECKSUMS_REQ_CRC32C
			is Sha1 -> BusinessMetric.FLEXIBLE_CHECKSUMS_REQ_SHA1
			is Sha256 -> BusinessMetric.FLEXIBLE_CHECKSUMS_REQ_SHA256
			else -> error("Checksum was calculated using an unsupported hash function: ${algo::class.simpleName}")
		}

		/**
		 * IPv6 addresses are percent-encoded with the HOST rule and wrapped in square brackets so
		 * they can sit in a URL authority; other IP addresses print via toString unchanged, and
		 * domain hosts return their name.
		 */
		@JvmStatic
		fun toDisplayString(value: Host): String = when (value) {
			is IpHost -> when (val s = value.address) {
				is Ipv6Address -> "[${PercentEncoding.HOST.encode(s.toString())}]"
				else -> s.toString()
			}
			is DomainHost -> value.name
			else -> throw NoWhenBranchMatchedException()
		}

		@JvmStatic
		fun unwrapOperationResult(root: XmlTag, operationName: String): XmlTag {
			// For operationName "GetItem" the root must be GetItemResponse and its next tag
			// GetItemResult; the returned result tag is where callers continue reading.
			val expectedRoot = "${operationName}Response"
			val expectedResult = "${operationName}Result"
			if (root.localName() != expectedRoot) throw ProtocolException("invalid root, expected $expectedRoot; found `${root.qualifiedName}`")
			val node = root.nextTag()
			// A missing child tag also lands here, and the message then shows null as the found
			// name.
			if (node == null || node.localName() != expectedResult) throw ProtocolException("invalid result, expected $expectedResult; found `${node?.qualifiedName}`")
			return node
		}

		/**
		 * A capacity of -2 selects the default buffered capacity, -1 selects a conflated channel.
		 */
		@JvmStatic
		fun createChannel(capacity: Int = 0, onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND): BufferedChannel =
			when (capacity) {
				-2 -> if (onBufferOverflow == BufferOverflow.SUSPEND) BufferedChannel(ChannelDefaults.DEFAULT_CAPACITY) else ConflatedChannel(1, onBufferOverflow)
				-1 -> {
					// Conflated mode accepts only the default SUSPEND policy and always becomes a
					// one-slot channel that drops the oldest element.
					require(onBufferOverflow == BufferOverflow.SUSPEND) { "CONFLATED capacity cannot be used with non-default onBufferOverflow" }
					ConflatedChannel(1, BufferOverflow.DROP_OLDEST)
				}
				// Capacity 0 with SUSPEND gives an unbuffered BufferedChannel(0); any other
				// overflow policy gets a one-slot conflated channel using that policy.
				0 -> if (onBufferOverflow == BufferOverflow.SUSPEND) BufferedChannel(0) else ConflatedChannel(1, onBufferOverflow)
				// Unlimited capacity ignores onBufferOverflow entirely.
				Int.MAX_VALUE -> BufferedChannel(Int.MAX_VALUE)
				else -> if (onBufferOverflow == BufferOverflow.SUSPEND) BufferedChannel(capacity) else ConflatedChannel(capacity, onBufferOverflow)
			}

		/**
		 * Records nothing; the value and attributes are discarded.
		 */
		@JvmStatic
		fun addValue(counter: Counter, value: Long, attributes: Attributes) {
		}

		/**
		 * Registers the "appUpdate" channel id that createNotificationBuilder posts to, at low
		 * importance with lights and a badge; it must run before notifications on that id are
		 * shown.
		 */
		@JvmStatic
		fun createNotificationChannel(manager: NotificationManager) {
			CompatChecks.verify(null)
			val channel = NotificationChannel("appUpdate", "AppUpdate", NotificationManager.IMPORTANCE_LOW)
			channel.enableLights(true)
			channel.setShowBadge(true)
			manager.createNotificationChannel(channel)
		}

		/**
		 * The notification is ongoing and not auto-cancelled, so tapping it does not dismiss it,
		 * and it is stamped with the current time.
		 */
		@JvmStatic
		fun createNotificationBuilder(service: DownloadService, icon: Int, title: String, content: String): NotificationCompat.Builder {
			CompatChecks.verify(null)
			return NotificationCompat.Builder(service, "appUpdate")
				.setSmallIcon(icon)
				.setContentTitle(title)
				.setWhen(System.currentTimeMillis())
				.setContentText(content)
				.setAutoCancel(false)
				.setOngoing(true)
		}

		@JvmStatic
		fun toHttpStatus(response: HttpStatus): HttpStatusCategory {
			val code = response.value
			// Takes the first category whose range contains the code, inclusive at both ends; a
			// code covered by no category throws IllegalStateException.
			return HttpStatusCategory.values().firstOrNull { code <= it.range.last && it.range.first <= code }
				?: error("Invalid HTTP code $code")
		}

		/**
		 * Wraps [handler] so that the first middleware runs outermost.
		 */
		@JvmStatic
		fun decorate(handler: Handler, vararg middleware: Middleware): Handler {
			// With no middleware the handler is returned as is, which also keeps last() below from
			// failing on an empty array.
			if (middleware.isEmpty()) return handler
			// The last middleware wraps the handler directly and each earlier one wraps that
			// result, so for [a, b, c] the result is a(b(c(handler))), putting a outermost.
			return middleware.dropLast(1)
				.foldRight(MiddlewareHandler(handler, middleware.last())) { next, wrapped -> MiddlewareHandler(wrapped, next) }
		}

		/**
		 * Each value list is copied into a new mutable list, so edits to the result do not reach
		 * the caller's lists.
		 */
		@JvmStatic
		fun <K, V> deepCopy(map: Map<K, List<V>>): Map<K, MutableList<V>> =
			map.mapValues { it.value.toMutableList() }

		/**
		 * The configured client-name setting wins; otherwise a name is built from a formatted
		 * identifier taken from Identifiers.next.
		 */
		@JvmStatic
		fun resolveSdkName(platformEnvironProvider: PlatformEnvironProvider): String =
			SettingResolver.resolve(SdkSettings.CLIENT_NAME, platformEnvironProvider) as String?
				?: "aws-sdk-kotlin-${IdentifierFormat.format(Identifiers.next())}"

		@JvmStatic
		fun globalTelemetryProvider(defaults: TelemetryDefaults): TelemetryProvider =
			GlobalTelemetry.INSTANCE.provider as TelemetryProvider

		/**
		 * Falls back to Endpoint.DEFAULT when the execution context carries no endpoint option.
		 */
		@JvmStatic
		fun getServiceEndpoint(context: ExecutionContext): Endpoint = context.getOrNull(ClientOptions.ENDPOINT) ?: Endpoint.DEFAULT

		/**
		 * Throws IllegalArgumentException when the field has no trait of exactly this class.
		 */
		@JvmStatic
		fun xmlSerialName(field: FieldDescriptor): String {
			// the trait must be exactly of this class, subclasses do not count
			val trait = field.traits.firstOrNull { it.javaClass == XmlSerialName::class.java }
				?: throw IllegalArgumentException("Expected to find trait " + XmlSerialName::class + "" + field + " but was not present.")
			return (trait as XmlSerialName).name
		}

		/**
		 * Anonymous classes have no simple name, so they report the fallback string.
		 */
		@JvmStatic
		fun getProviderName(provider: CredentialsProvider) = provider::class.simpleName ?: "AnonymousCredentialsProvider"

		/**
		 * Feeds the whole input to fn before digesting; digestWith asks its supplier for a hash
		 * function on every call.
		 */
		@JvmStatic
		fun computeDigest(fn: HashFunction, input: ByteArray): ByteArray {
			HashFunctionExtensions.update(fn, input)
			return fn.digest()
		}

		@JvmStatic
		fun digestWith(bytes: ByteArray, hashSupplier: () -> HashFunction): ByteArray = computeDigest(hashSupplier(), bytes)

		/**
		 * True only for codes inside the SUCCESS category's range.
		 */
		@JvmStatic
		fun isSuccessStatus(response: HttpStatus): Boolean =
			response.value in HttpStatusCategory.SUCCESS.range

		@JvmStatic
		fun isValidDottedName(name: String?, strict: Boolean): Boolean {
			// A null name, or one IpAddress.isHostName rejects for the given strictness, yields
			// false.
			if (name != null && IpAddress.isHostName(name, strict)) {
				// In non-strict mode the whole name is checked as a single label; strict mode
				// checks each split part.
				if (!strict) return isValidLabel(name)
				return name.split(*charArrayOf()).all { isValidLabel(it) }
			}
			return false
		}

		/**
		 * A label is 3 to 63 characters long, has no upper-case ASCII letters and is not an IP address.
		 */
		@JvmStatic
		fun isValidLabel(label: String): Boolean =
			label.length in 3..63 && label.none { it in 'A'..'Z' } &&
				AddressParser.parseIpv4OrNull(label) == null && AddressParser.parseIpv6OrNull(label) == null

		/**
		 * The serializers list holds the type-argument serializers in order, so a map needs two
		 * entries and a Triple three. An unmatched class makes the when yield null, which falls
		 * through to the compiled-serializer lookup with all supplied serializers.
		 */
		@JvmStatic
		fun createSerializer(kClass: KClass<*>, serializers: ArrayList<Provider2<Any?>>, elementClassifierIfArray: () -> KClass<*>?): Provider2<*>? =
			when (kClass) {
				// Classes that share a serializer class differ only in the trailing number passed
				// to it.
				Collection::class, List::class, MutableList::class, ArrayList::class -> CollectionSerializer(serializers[0], 0)
				HashSet::class -> CollectionSerializer(serializers[0], 1)
				Set::class, MutableSet::class, LinkedHashSet::class -> CollectionSerializer(serializers[0], 2)
				HashMap::class -> MapSerializer(serializers[0], serializers[1], 0)
				Map::class, MutableMap::class, LinkedHashMap::class -> MapSerializer(serializers[0], serializers[1], 1)

				Map.Entry::class -> KeyValueSerializer(serializers[0], serializers[1], 0)
				Pair::class -> KeyValueSerializer(serializers[0], serializers[1], 1)
				Triple::class -> TripleSerializer(serializers[0], serializers[1], serializers[2])

				else -> when {
					// The element classifier callback is invoked only for array classes.
					kClass.java.isArray -> {
						@Suppress("UNCHECKED_CAST")
						ArraySerializers.create(elementClassifierIfArray() as KClass<Any>, serializers[0])
					}
					else -> null
				}
			} ?: CompiledSerializers.compiledSerializer(kClass, *serializers.toTypedArray())

		@JvmStatic
		fun parseResourceName(value: String?): ResourceName? {
			if (value != null) {
				// Splits into at most six parts, so any further delimiters stay inside the last
				// part.
				val parts = value.split(*charArrayOf(), limit = 6)
				// Accepts only six parts with an empty first part and non-empty second, third and
				// sixth parts; the sixth is split again into a list, and anything else, null
				// included, returns null.
				if (parts[0] == "" && parts.size == 6 && parts[1].isNotEmpty() && parts[2].isNotEmpty() && parts[5].isNotEmpty()) {
					return ResourceName(parts[1], parts[2], parts[3], parts[4], parts[5].split(*charArrayOf()))
				}
			}
			return null
		}

		@JvmStatic
		fun resolveEndpointPartition(region: String?, partitions: List<EndpointPartition>): PartitionOutputs? =
			region
				?.let { value ->
					partitions.firstOrNull { value in it.regions }
						?.let { match ->
							val defaults = match.outputs
							val regionOutputs = match.regions[value]!!
							// region-specific values take precedence over the partition's defaults
							PartitionOutputs(
								regionOutputs.name ?: defaults.name,
								regionOutputs.dnsSuffix ?: defaults.dnsSuffix,
								regionOutputs.dualStackDnsSuffix ?: defaults.dualStackDnsSuffix,
								regionOutputs.supportsFips ?: defaults.supportsFips,
								regionOutputs.supportsDualStack ?: defaults.supportsDualStack,
								regionOutputs.implicitGlobalRegion ?: defaults.implicitGlobalRegion
							)
						}
						?: partitions.firstOrNull { it.regionRegex.matches(value) }?.outputs
						?: partitions.firstOrNull { it.id == "" }?.outputs
				}

		/**
		 * Unlisted hash function types throw UnsupportedValueException.
		 */
		@JvmStatic
		fun getChecksumHeaderName(algo: HashFunction) = when (algo) {
			is Crc32 -> ""
			is Crc32c -> ""
			is Sha1 -> "x-amz-checksum-sha1"
			is Sha256 -> "x-amz-checksum-sha256"
			is Md5 -> "Content-MD5"
			else -> throw UnsupportedValueException("Checksum algorithm is not supported: ${algo::class.simpleName}")
		}

		@JvmStatic
		fun serializePolicyDescriptor(serializer: Serializer, input: PolicyDescriptor) {
			// Opens and immediately closes a struct described by a PolicyDescriptorType trait and
			// one struct-kind field.
			val field = FieldDescriptor(SerialKind.STRUCT, QuerySerialName(""))
			val descriptor = DescriptorBuilder(8)
			descriptor.addTrait(QuerySerialName("PolicyDescriptorType"))
			descriptor.addField(field)
			val struct = serializer.beginStruct(ObjectDescriptor(descriptor))
			struct.endStruct()
		}

		@JvmStatic
		fun requireSerializer(type: KClass<*>): Provider2<*> =
			findSerializer(type) ?: SerializerPlatform.serializerNotRegistered(type)

		/**
		 * Resolves through the registry with the flag set to true; on null, the type's class is
		 * reported as unregistered.
		 */
		@JvmStatic
		fun serializerForType(registry: ServiceLocator, type: KType): Provider2<*> =
			IpAddress.serializerOrNull(registry, type, true)
				?: SerializerPlatform.serializerNotRegistered(SerializerPlatform.kclass(type))

		@JvmStatic
		fun findSerializer(classifier: KClass<*>): Provider2<*>? =
			CompiledSerializers.compiledSerializer(classifier)
				?: BuiltinSerializers.BY_CLASS[classifier]

		@JvmStatic
		fun serializersForTypes(registry: ServiceLocator, typeArguments: List<KType>, expect: Boolean): ArrayList<Provider2<*>>? {
			// With expect set, every argument goes through serializerForType, so a miss ends in
			// serializerNotRegistered instead of a null result.
			return if (expect) {
				typeArguments.mapTo(ArrayList(typeArguments.size)) { serializerForType(registry, it) }
			} else {
				val resolved = ArrayList<Provider2<*>>(typeArguments.size)
				for (type in typeArguments) {
					// The lenient lookup returns null for the whole list at the first unresolved
					// argument, discarding the serializers already found.
					resolved.add(IpAddress.serializerOrNull(registry, type, false) ?: return null)
				}
				resolved
			}
		}
	}

	/**
	 * Provides the builder that createFromEnvironment configures and builds, once per call.
	 */
	abstract fun getClientContext(): MetricsHelper

	/**
	 * Runs inside the tracing context, after the caller's config function.
	 */
	abstract fun configure(context: MetricsHelper)

	abstract suspend fun execute(context: MetricsHelper, selector: SelectionCallback, element: SelectionCallback): Any?

	/**
	 * Builds a client inside a tracing span, applying [function] to the client's configuration first.
	 */
	suspend fun createFromEnvironment(function: (ConfigBuilder) -> Unit): Any? {
		val builder = getClientContext()
		val config = builder.config()
		// Builders that are not TelemetryAware fall back to TelemetryDefaults.NONE.
		val telemetry = (builder as? TelemetryAware)?.telemetryProvider() ?: TelemetryDefaults.NONE
		telemetry.tracerProvider()
		TelemetryContexts.current(coroutineContext)
		val span = NoOpTracing.SPAN
		try {
			var telemetryContext: TelemetryContext? = null
			// Read from the current coroutine context, not from the builder's telemetry.
			val provider = coroutineContext[TelemetryProviderElement.KEY]?.provider
			// Only a provider that has a context manager causes the no-op telemetry context to be
			// installed.
			if (provider != null && provider.contextManager() != null) {
				telemetryContext = NoOpTelemetryContext.INSTANCE
			}
			// a context derived from the telemetry provider wins over one already in the coroutine context
			val contextElement: CoroutineContext = if (telemetryContext != null) {
				TelemetryContextElement(telemetryContext)
			} else {
				coroutineContext[TelemetryContextElement.KEY] ?: EmptyCoroutineContext
			}
			// The span element and the telemetry context element are combined, and the empty
			// contexts around them add nothing.
			val context = EmptyCoroutineContext + TraceSpanElement(span) + contextElement + EmptyCoroutineContext
			CoroutineBuilders.withContext(context) {
				// The caller's function runs before configure, so the subclass sees the caller's
				// changes to the config.
				function(config)
				configure(builder)
			}
		} catch (e: Exception) {
			// Cancellation only marks the span attribute "cancelled", while other exceptions are
			// recorded on it; both are rethrown, so build is never reached on failure.
			if (e is CancellationException) {
				MetricsHelper.setAttribute(span, "cancelled", true)
			} else {
				MetricsHelper.recordException(span, e)
			}
			throw e
		}
		// Building happens after the traced block has finished, outside its context.
		return builder.build()
	}
}
