package coroutine.runtime;

/**
 * Renaming field a breaks static initialisation of Atomics, which looks the field up by the string
 * "a".
 */
public final class AtomicHolder {
	// Accessed by name through an AtomicReferenceFieldUpdater
	public volatile Object a;
}
