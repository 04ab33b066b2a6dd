/*
 * SelectClause extension adding registration with a select instance and two ways to complete.
 */
package app.sync;

import coroutines.SelectClause;
import coroutines.SelectInstance;

public interface Selectable extends SelectClause {

    void register(SelectInstance select);

    void complete(Object value);

    boolean tryComplete(Object value, Object reason);
}
