/*
 * Declares a single method that supplies a ConnectContinuation; implementations decide how it is
 * built.
 */
package client.config;

public interface SettingsProvider {
  ConnectContinuation provide();
}
