/*
 * Deferred log text about clock skew: the string is built only when invoke is called, from two
 * timestamps and a skew held as a Duration's raw long value, which Duration.toString_impl formats.
 */
package app.region;

import app.parse.Timestamp;

import kotlin.jvm.functions.Function0;
import kotlin.time.Duration;

public final class ClockSkewMessage implements Function0<String> {
    public final Timestamp clock;
    public final long skew;
    public final Timestamp serverClock;

    public ClockSkewMessage(Timestamp clock, long skew, Timestamp serverClock) {
        this.clock = clock;
        this.skew = skew;
        this.serverClock = serverClock;
    }

    @Override public String invoke() {
        return "client clock (" +
                this.clock +
                ") is skewed " +
                Duration.toString_impl(this.skew) +
                " from the server (" +
                this.serverClock +
                "), applying correction";
    }
}
