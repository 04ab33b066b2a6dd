package app.layout;

import com.google.gson.Gson;
import com.zalralio.main.config.ConfigValueProvider;
import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class LazyHolder {
    /**
     * Both values are built on first access, not at class load.
     */
    public static final Lazy<Gson> primaryConfig =
        LazyKt.lazy(new ConfigValueProvider(26));
    public static final Lazy<Gson> secondaryConfig =
        LazyKt.lazy(new ConfigValueProvider(27));

    public LazyHolder() {
    }
}
