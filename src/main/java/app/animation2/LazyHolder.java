/*
 * Holds two values created lazily on first access from DispatchingSupplier instances given 2 and
 * 3, plus a capacity constant of 8.
 */
package app.animation2;

import app.service.DispatchingSupplier;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class LazyHolder {
    public static final LazyHolder INSTANCE = new LazyHolder();

    public static final Lazy lazyA = LazyKt.lazy(new DispatchingSupplier(2));
    public static final Lazy lazyB = LazyKt.lazy(new DispatchingSupplier(3));

    public static final int DEFAULT_CAPACITY = 8;
}
