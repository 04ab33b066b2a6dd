/*
 * Holds mutable retry timing defaults: a 10-millisecond initial timeout, a backoff factor of 1.5,
 * a jitter factor of 1.0, and a 20-second maximum delay.
 */
package net.milefen;

import kotlin.time.Duration;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

public final class RetryConfig implements TimeoutSettings {
  public long initialTimeout;
  public double backoffFactor;
  public double jitterFactor;
  public long maxDelay;

  public RetryConfig() {
    Duration.Companion companion = Duration.Companion;
    this.initialTimeout = (long) DurationKt.toDuration(10, DurationUnit.MILLISECONDS);
    this.backoffFactor = 1.5;
    this.jitterFactor = (double) 1.0F;
    this.maxDelay = (long) DurationKt.toDuration(20, DurationUnit.SECONDS);
  }
}
