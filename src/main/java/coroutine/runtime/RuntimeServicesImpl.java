/*
 * Instance-based counterpart of DefaultRuntimeServices. Each object fetches the no-op telemetry
 * providers into its own final fields at construction, and the getters return them unchanged.
 * RuntimeDefaults.DEFAULT_SERVICES holds one shared instance, so most callers don't need to build
 * their own.
 */
package coroutine.runtime;

import aws.smithy.kotlin.runtime.telemetry.context.ContextManager;
import aws.smithy.kotlin.runtime.telemetry.logging.LoggerProvider;
import aws.smithy.kotlin.runtime.telemetry.metrics.MeterProvider;
import aws.smithy.kotlin.runtime.telemetry.trace.TracerProvider;


public final class RuntimeServicesImpl implements RuntimeServices {
	public final ContextManager typeInfo = ContextManager.Companion.getNone();
	public final TracerProvider codec = TracerProvider.Companion.getNone();
	public final MeterProvider serializer = MeterProvider.Companion.getNone();
	public final LoggerProvider logger = LoggerProvider.Companion.getNone();

	@Override
	public final MeterProvider getSerializer() {
		return this.serializer;
	}

	@Override
	public final TracerProvider getCodec() {
		return this.codec;
	}

	@Override
	public final LoggerProvider getLogger() {
		return this.logger;
	}

	@Override
	public final ContextManager getTypeInfo() {
		return this.typeInfo;
	}
}
