/*
 * An ItemKeyProvider implementation that declares no members of its own.
 */
package app.callbacks;

public final class DefaultCallback implements ItemKeyProvider {
}
