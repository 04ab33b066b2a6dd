/*
 * Signals a configuration problem as a ClientException that carries only a message.
 */
package net.milefen;

import aws.smithy.kotlin.runtime.ClientException;

public final class ConfigException extends ClientException {
  public ConfigException(String message) {
    super(message);
  }
}
