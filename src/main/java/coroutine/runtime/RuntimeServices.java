package coroutine.runtime;

import d1.k;

public interface RuntimeServices {
	/**
	 * DEFAULTS is the RuntimeDefaults singleton, not a RuntimeServices. The services themselves
	 * are in RuntimeDefaults.DEFAULT_SERVICES.
	 */
	RuntimeDefaults DEFAULTS = RuntimeDefaults.INSTANCE;

	g1.b getCodec();

	k getSerializer();

	c1.d getLogger();

	f1.c getTypeInfo();
}
