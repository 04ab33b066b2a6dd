/*
 * Holds mutable backoff parameters with defaults: a half-second initial delay, a multiplier of
 * 1.0, a minimum ratio of 0.5, and a random range from 0.4 to 0.8.
 */
package net.milefen;

import kotlin.time.Duration;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

public final class ExponentialBackoffConfig implements BackoffStrategy {
  public long initialDelay;
  public double multiplier;
  public double minRatio;
  public double minRandom;
  public double maxRandom;

  public ExponentialBackoffConfig() {
    Duration.Companion companion = Duration.Companion;
    this.initialDelay = DurationKt.toDuration(0.5, DurationUnit.SECONDS);
    this.multiplier = (double) 1.0F;
    this.minRatio = 0.5;
    this.minRandom = 0.4;
    this.maxRandom = 0.8;
  }
}
