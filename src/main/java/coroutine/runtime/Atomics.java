/*
 * At class initialization, stores DefaultRuntimeServices.INSTANCE as the starting value of one
 * shared volatile holder.
 */
package coroutine.runtime;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class Atomics {
	public static final AtomicHolder CURRENT;

	static {
		DefaultRuntimeServices services = DefaultRuntimeServices.INSTANCE;
		AtomicHolder atomicHolder = new AtomicHolder();
		atomicHolder.a = services;
		CURRENT = atomicHolder;
		AtomicReferenceFieldUpdater.newUpdater(AtomicHolder.class, Object.class, "a");
	}
}
