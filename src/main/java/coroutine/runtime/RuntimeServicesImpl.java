package coroutine.runtime;

import g1.k;

/**
 * Uses the same codec, logger and type info as DefaultRuntimeServices but takes its serializer
 * from d1.j. These values are per-instance fields, not statics.
 */
public final class RuntimeServicesImpl implements RuntimeServices {
	public final f1.c typeInfo = f1.e_2.a;
	public final g1.b codec = k.a;
	public final d1.h serializer = d1.j.a;
	public final c1.d logger = c1.b.a;

	@Override
	public final d1.k getSerializer() {
		return this.serializer;
	}

	@Override
	public final g1.b getCodec() {
		return this.codec;
	}

	@Override
	public final c1.d getLogger() {
		return this.logger;
	}

	@Override
	public final f1.c getTypeInfo() {
		return this.typeInfo;
	}
}
