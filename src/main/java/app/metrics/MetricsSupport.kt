package app.metrics

import app.businessmetrics.Metric
import app.businessmetrics.Metrics
import app.content.toReadable
import app.headers.StreamingBody
import app.http.HttpRequest

/**
 * Add a [Metric] to the body of this request
 * @param metric - The metric to add
 * @return - If the body is a [StreamingBody], the metric is added to it and the same request is returned.
 * Otherwise the body is converted first and a copy of the request with the new body instance is returned.
 */
public fun HttpRequest.withMetric(metric: Metric): HttpRequest {
    val body = this.body
    return if (body is StreamingBody) {
        // A streaming body takes the metric in place, so the same request is returned.
        Metrics.add(body, metric)
        this
    } else {
        // Conversion yields a new body instance, so the request must be copied to carry it.
        val readable = body.toReadable()
        Metrics.add(readable, metric)
        copy(body = readable)
    }
}
