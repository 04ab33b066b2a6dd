package coroutine.runtime;

import g1.k;

/**
 * Singleton whose getters all return static values fixed at class load. Atomics.CURRENT starts out
 * holding this instance.
 */
public final class DefaultRuntimeServices implements RuntimeServices {
	public static final DefaultRuntimeServices INSTANCE = new DefaultRuntimeServices();
	public static final e1.g SERIALIZER = d1.c.a;
	public static final g1.b CODEC = k.a;
	public static final c1.d LOGGER = c1.b.a;
	public static final f1.c TYPE_INFO = f1.e_2.a;

	@Override
	public final d1.k getSerializer() {
		return SERIALIZER;
	}

	@Override
	public final g1.b getCodec() {
		return CODEC;
	}

	@Override
	public final c1.d getLogger() {
		return LOGGER;
	}

	@Override
	public final f1.c getTypeInfo() {
		return TYPE_INFO;
	}
}
