/*
 * Static wrappers around newer Android platform APIs for text layout, accessibility, editor
 * bounds, back handling and bundle reads, so callers reach them through one class. Most methods
 * forward or cast directly. A few fix an argument the caller does not pass or put the arguments in
 * a different order.
 */
package app.compat.platform;

import android.graphics.text.LineBreakConfig;
import android.icu.text.DateFormat;
import android.net.Uri;
import android.os.Bundle;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.EditorBoundsInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;


public abstract class PlatformCompat {

    /**
     * Position of the 11-hour cycle constant in the ICU HourCycle enum's declaration order.
     */
    public static int hourCycle11Ordinal() {
        return DateFormat.HourCycle.HOUR_CYCLE_11.ordinal();
    }

    public static LineBreakConfig.Builder newLineBreakConfigBuilder() {
        return new LineBreakConfig.Builder();
    }

    public static BoringLayout.Metrics isBoring(CharSequence text, TextPaint paint, TextDirectionHeuristic textDir) {
        // Fixes the fallback-line-spacing flag to true and passes no Metrics to reuse, so the
        // platform allocates a new one when the text qualifies; a null result means the text is
        // not boring.
        return BoringLayout.isBoring(text, paint, textDir, true, null);
    }

    public static BoringLayout newBoringLayout(CharSequence text, TextPaint paint, int width, Layout.Alignment alignment, float spacingMult, float spacingAdd, BoringLayout.Metrics metrics, boolean includePad, boolean fallbackLineSpace, TextUtils.TruncateAt ellipsize, int ellipsizedWidth) {
        // fallbackLineSpace comes before ellipsize in this method but is moved to the last
        // position that the platform constructor expects.
        return new BoringLayout(text, paint, width, alignment, spacingMult, spacingAdd, metrics, includePad, ellipsize, ellipsizedWidth, fallbackLineSpace);
    }

    public static void setLineBreakConfig(StaticLayout.Builder builder, LineBreakConfig lineBreakConfig) {
        builder.setLineBreakConfig(lineBreakConfig);
    }

    public static AccessibilityManager.AccessibilityServicesStateChangeListener asServicesStateChangeListener(Object listener) {
        // Unchecked cast: an object of another type throws ClassCastException here.
        return (AccessibilityManager.AccessibilityServicesStateChangeListener) listener;
    }

    public static EditorBoundsInfo.Builder newEditorBoundsInfoBuilder() {
        return new EditorBoundsInfo.Builder();
    }

    public static void registerBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, OnBackInvokedCallback callback) {
        // Uses a fixed priority above the default of 0, so this callback is offered back events
        // before default-priority callbacks.
        onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, callback);
    }

    public static OnBackInvokedCallback asOnBackInvokedCallback(Object callback) {
        return (OnBackInvokedCallback) callback;
    }

    public static Object getProfilePictureUri(Bundle bundle) {
        // Uses the typed getParcelable with Uri.class, which gives null when the key is absent.
        return bundle.getParcelable(
                "com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI",
                Uri.class);
    }
}
