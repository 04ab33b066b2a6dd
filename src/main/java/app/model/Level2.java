/*
 * Immutable wrapper around an integer index that extends CommonUtils, with shared instances FIRST,
 * SECOND and THIRD holding indices 0, 1 and 2.
 */
package app.model;

import app.parse.CommonUtils;

public final class Level2 extends CommonUtils {
    public final int index;

    public Level2(int i) {
        this.index = i;
    }

    public static final Level2 FIRST = new Level2(0);
    public static final Level2 SECOND = new Level2(1);
    public static final Level2 THIRD = new Level2(2);

    @Override
    public final int size2() {
        int i = this.index;
        if (i == 0) {
            throw null;
        }
        if (i != 1) {
            throw null;
        }
        throw null;
    }
}
