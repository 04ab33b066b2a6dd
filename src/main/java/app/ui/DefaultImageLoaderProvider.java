/*
 * Composable lambda that resolves the Coil ImageLoader to use: it reads LocalImageLoader from the
 * composition and, when that yields null, falls back to SingletonImageLoader for the current
 * platform context. Two nested replace groups wrap the whole body and a third wraps the fallback,
 * and each is closed before the loader is returned.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import coil3.ImageLoader;
import coil3.SingletonImageLoader;

import kotlin.jvm.functions.Function2;

public final class DefaultImageLoaderProvider implements Function2 {
    public static final DefaultImageLoaderProvider INSTANCE = new DefaultImageLoaderProvider();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The changed flags serve only as trace metadata here.
        int intValue = ((Number) obj2).intValue();
        // The groups opened here are closed by the two final endReplaceGroup calls in reverse
        // order; returning before them would leave groups open and corrupt the composer's group
        // structure.
        composer.startReplaceGroup(2062793202);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2062793202, intValue, -1, "com.skydoves.landscapist.coil3.CoilImage.<anonymous> (CoilImage.kt:159)");
        }
        composer.startReplaceGroup(-1014546290);
        // Each traceEventStart is matched by one traceEventEnd, both guarded by the same
        // isTraceInProgress check.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1014546290, 6, -1, "com.skydoves.landscapist.coil3.LocalCoilProvider.getCoilImageLoader (LocalCoilProvider.kt:35)");
        }
        ImageLoader imageLoader = (ImageLoader) composer.consume(LocalImageLoader.LocalImageLoader);
        // Fall back to the singleton loader when no loader is provided locally.
        if (imageLoader == null) {
            composer.startReplaceGroup(-21404735);
            int platformFlags = Platforms.platformFlags;
            PlatformKind[] kinds = PlatformKind.$VALUES;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1961167096);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1961167096, 0, -1, "com.skydoves.landscapist.coil3.<get-platformImageLoader> (Platforms.kt:51)");
            }
            // The context is resolved from the composer on every call, so the fallback loader is
            // looked up again on each invocation rather than cached in this class.
            imageLoader = SingletonImageLoader.get(Platforms.platformContext(composer));
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return imageLoader;
    }
}
