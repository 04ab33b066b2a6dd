package app.layout;

import com.zalralio.main.config.ConfigValueProvider;
import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class LazyHolder {
    /**
     * Both values are built on first access, not at class load.
     */
    public static final Lazy primaryConfig =
        LazyKt.lazy(new ConfigValueProvider(26));
    public static final Lazy secondaryConfig =
        LazyKt.lazy(new ConfigValueProvider(27));

    public LazyHolder() {
    }
}
