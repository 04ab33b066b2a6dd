/*
 * A Key identified only by an integer index fixed at construction.
 */
package app.index;

import app.core.Key;

public final class IndexedKey implements Key {
    public final int index;

    public IndexedKey(int index) {
        this.index = index;
    }
}
