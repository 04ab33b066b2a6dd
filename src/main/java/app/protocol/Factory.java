/*
 * A Visitor that can also open a Sink for a given Batch.
 */
package app.protocol;

public interface Factory extends Visitor {
    Sink open(Batch batch);
}
