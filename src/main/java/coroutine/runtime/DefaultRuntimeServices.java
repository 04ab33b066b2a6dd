/*
 * Singleton RuntimeServices whose four getters return the no-op telemetry providers from the
 * runtime's companion objects. These are fetched once into static fields, so every caller shares
 * the same instances.
 */
package coroutine.runtime;

import aws.smithy.kotlin.runtime.telemetry.context.ContextManager;
import aws.smithy.kotlin.runtime.telemetry.logging.LoggerProvider;
import aws.smithy.kotlin.runtime.telemetry.metrics.MeterProvider;
import aws.smithy.kotlin.runtime.telemetry.trace.TracerProvider;


public final class DefaultRuntimeServices implements RuntimeServices {
	/**
	 * INSTANCE is created before the provider fields are set. This works because the getters read
	 * those fields only when called, not during construction.
	 */
	public static final DefaultRuntimeServices INSTANCE = new DefaultRuntimeServices();
	public static final MeterProvider SERIALIZER = MeterProvider.Companion.getNone();
	public static final TracerProvider CODEC = TracerProvider.Companion.getNone();
	public static final LoggerProvider LOGGER = LoggerProvider.Companion.getNone();
	public static final ContextManager TYPE_INFO = ContextManager.Companion.getNone();

	@Override
	public final MeterProvider getSerializer() {
		return SERIALIZER;
	}

	@Override
	public final TracerProvider getCodec() {
		return CODEC;
	}

	@Override
	public final LoggerProvider getLogger() {
		return LOGGER;
	}

	@Override
	public final ContextManager getTypeInfo() {
		return TYPE_INFO;
	}
}
