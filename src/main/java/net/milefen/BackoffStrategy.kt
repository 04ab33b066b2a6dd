package net.milefen

/** The kind of ExponentialBackoffConfig: a rate limiter's settings. */
interface BackoffStrategy

/** The kind of RetryConfig: a retry delay provider's settings. */
interface TimeoutSettings
