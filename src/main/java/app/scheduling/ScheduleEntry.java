package app.scheduling;

import app.model.Sample;

/**
 * Extends the schedule with a Sample entry that the item refers to.
 */
public abstract class ScheduleEntry extends Schedule {
    public abstract Sample getEntry();
}
