/*
 * Builds, once at class initialization, a table from Coil DataSource ordinals to branch numbers 1
 * to 4.
 */
package app.ui;

import coil3.decode.DataSource;

/** Maps each DataSource ordinal to its branch index in a when over DataSource. */
public abstract class DataSourceMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized to every constant, so unlisted ones keep 0, meaning no branch; DISK's slot holds
        // 4.
        int[] iArr = new int[DataSource.values().length];
        // Catching NoSuchFieldError lets initialization finish when a constant is absent at
        // runtime, leaving its slot 0.
        try {
            iArr[DataSource.NETWORK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[DataSource.MEMORY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[DataSource.MEMORY_CACHE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[DataSource.DISK.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
