/*
 * Declares one operation that maps an input object, together with a GridContentBuilder, to a
 * result.
 */
package app.aws.core;

import grid.GridContentBuilder;

public interface OperationTransformer {
    Object transform(Object input, GridContentBuilder gridContentBuilder);
}
