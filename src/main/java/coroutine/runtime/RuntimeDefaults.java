/*
 * Holds one singleton and one shared RuntimeServicesImpl that returns no-op telemetry providers.
 */
package coroutine.runtime;

public final class RuntimeDefaults {
	public static final RuntimeDefaults INSTANCE = new RuntimeDefaults();
	public static final RuntimeServicesImpl DEFAULT_SERVICES = new RuntimeServicesImpl();
}
