/*
 * Two Gson instances are built on first access to each Lazy's value, one with default settings and
 * one with pretty printing.
 */
package app.layout;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class LazyHolder {
    public static final Lazy<Gson> primaryConfig =
        LazyKt.lazy(Gson::new);
    public static final Lazy<Gson> secondaryConfig =
        LazyKt.lazy(() -> new GsonBuilder().setPrettyPrinting().create());

    public LazyHolder() {
    }
}
