/*
 * Rewrites requests or request attributes from two hook points, with kind choosing which hook acts
 * while the other returns the request untouched. With kind 0, onPrepare reads the Metrics
 * attribute, turns it into an "m/"-prefixed, comma-separated list of at most 1024 bytes and
 * appends it to User-Agent. With any other kind, applyChecksum sets CRC32 as the default checksum
 * algorithm unless the backend attribute is "S3Express".
 */
package app.metrics

import app.aws.core.AttributeKeys
import app.businessmetrics.Metric
import app.businessmetrics.Metrics
import app.headers.AttributeKey
import app.hooks.ExecutionHooks
import app.http.HttpRequest
import app.http.interceptor.RequestContext
import app.http.request.toBuilder
import app.logging.Logger
import app.logging.getLogger
import kotlin.coroutines.coroutineContext

/**
 * Hooks whose behaviour depends on [kind]: 0 appends the business metrics to the user agent,
 * any other value sets the default checksum algorithm.
 */
class DispatchingHandler(val kind: Int) : ExecutionHooks {

    override suspend fun onPrepare(context: RequestContext): HttpRequest = when (kind) {
        0 -> {
            // The name is present for this named top-level class, so the throw is not reached.
            val qualifiedName = DispatchingHandler::class.qualifiedName
                ?: throw IllegalArgumentException("logger<T> cannot be used on an anonymous object")
            val logger = getLogger(coroutineContext, qualifiedName)
            val allMetrics = context.attributes.getOrNull(Metrics)
            // Without a Metrics attribute the request is returned as it is.
            if (allMetrics != null) {
                val metrics = formatMetrics(allMetrics, logger)
                val base = context.request.headers["User-Agent"]
                val builder = context.request.toBuilder()
                // A base of "ua/1.0" and metrics "m/A,B" give "ua/1.0 m/A,B". Empty metrics leave
                // the base alone, and with neither the header is set to an empty string.
                builder.headers.set("User-Agent", listOfNotNull(base, metrics.ifEmpty { null }).joinToString(" "))
                builder.build()
            } else {
                context.request
            }
        }
        else -> context.request
    }

    private fun formatMetrics(allMetrics: Set<Metric>, logger: Logger): String {
        // Metrics with identifiers longer than two characters are logged and left out
        val valid = allMetrics.filter { metric ->
            if (metric.name().length > 2) {
                logger.log(null) { "Skipping business metric ${metric.name()}: identifier is longer than 2 characters" }
                false
            } else {
                true
            }
        }

        if (valid.isEmpty()) return ""

        // Names "A" and "B" give "m/A,B", while a single name gives no comma.
        var metrics: String = valid.joinToString(separator = ",", prefix = "m/") { it.name() }

        // Truncate metrics to at most 1024 bytes, cutting at the last complete entry
        val bytes = metrics.encodeToByteArray()
        val maxLength = 1024
        if (bytes.size > maxLength) {
            val limited = bytes.sliceArray(0 until maxLength)
            // Cutting at the last comma inside the first 1024 bytes drops any partial entry.
            // Decoding stops before that comma, so no trailing separator remains.
            val lastDelimiter = limited.indexOfLast { b -> b == ','.code.toByte() }
                .let { i -> if (i != -1) i else throw IllegalStateException("Business metrics are incorrectly formatted: $metrics") }
            metrics = bytes.decodeToString(startIndex = 0, endIndex = lastDelimiter)
        }
        return metrics
    }

    override suspend fun applyChecksum(context: RequestContext): HttpRequest = when (kind) {
        0 -> context.request
        else -> {
            // A missing backend attribute reads as null, which also differs, so the default is set
            // in that case too.
            if (context.attributes.getOrNull(AttributeKey<String>("backend")) != "S3Express") {
                context.attributes.set(AttributeKeys.DEFAULT_CHECKSUM_ALGORITHM, "CRC32")
            }
            context.request
        }
    }
}
