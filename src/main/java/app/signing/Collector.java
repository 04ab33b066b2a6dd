/*
 * A getter and setter pair for a list of items; SessionBuilder implements it.
 */
package app.signing;

import java.util.List;

public interface Collector {
    List getItems();

    void setItems(List l);
}
