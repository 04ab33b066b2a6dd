package app.scheduling;

/**
 * A schedulable item exposes a boxed time and an enabled flag.
 */
public abstract class Schedule {
    public abstract Long getTime();

    public abstract boolean isEnabled();
}
