/*
 * Static composition local for the image loader, with its default built from a DispatchingSupplier
 * with argument 17; DefaultImageLoaderProvider consumes it.
 */
package app.ui;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import app.service.DispatchingSupplier;

public abstract class LocalImageLoader {
    public static final ProvidableCompositionLocal LocalImageLoader = CompositionLocalKt.staticCompositionLocalOf(new DispatchingSupplier(17));

}
