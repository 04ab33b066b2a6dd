/*
 * Lets a component supply its own RuntimeServices. S3ClientBuilder returns null from it.
 */
package coroutine.runtime;

public interface RuntimeServicesProvider {
	RuntimeServices getServices();
}
