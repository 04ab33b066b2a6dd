/*
 * Exposes the four telemetry providers that runtime components fetch: tracer, meter, logger and
 * context manager. Both implementations shown here return no-op providers.
 */
package coroutine.runtime;

import aws.smithy.kotlin.runtime.telemetry.context.ContextManager;
import aws.smithy.kotlin.runtime.telemetry.logging.LoggerProvider;
import aws.smithy.kotlin.runtime.telemetry.metrics.MeterProvider;
import aws.smithy.kotlin.runtime.telemetry.trace.TracerProvider;


public interface RuntimeServices {
	RuntimeDefaults DEFAULTS = RuntimeDefaults.INSTANCE;

	TracerProvider getCodec();

	MeterProvider getSerializer();

	LoggerProvider getLogger();

	ContextManager getTypeInfo();
}
