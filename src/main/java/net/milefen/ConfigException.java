package net.milefen;

import errors.UnsupportedValueException;

public final class ConfigException extends UnsupportedValueException {
  /**
   * Carries only a message; no constructor here accepts a cause.
   */
  public ConfigException(String message) {
    super(message);
  }
}
