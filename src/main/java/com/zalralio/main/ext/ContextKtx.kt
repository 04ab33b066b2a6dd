/*
 * Extension helpers for Android screens: several build a ComposeView with layout params and
 * content wrapped in Content, while others read density, resources, lifecycle and system services.
 * The View overloads cast the view's context to FragmentActivity and then use the
 * ComponentActivity builder, so every compose path ends in Content. The lifecycle helpers start a
 * coroutine that re-runs its block each time the owner reaches the given state. The remaining
 * helpers are standalone one-line lookups of resources, radio status and time format.
 */
package com.zalralio.main.ext

import android.bluetooth.BluetoothManager
import android.content.Context
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.net.wifi.WifiManager
import android.text.format.DateFormat
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import androidx.activity.ComponentActivity
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.zalralio.main.compose.theme.DTTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun Context.newComposeView(width: Int = matchParent, height: Int = matchParent) =
    ComposeView(this).apply {
        layoutParams = LayoutParams(width, height)
    }

/**
 * Reads LocalDensity.current, so it only works inside a composition, for example 16.dp at density
 * 2.0 gives 32f.
 */
@get:JvmName("getToPx")
val Dp.toPx: Float
    @Composable get() = with(LocalDensity.current) { toPx() }

@get:JvmName("getToPx")
val TextUnit.toPx: Float
    @Composable get() = with(LocalDensity.current) { toPx() }

@get:JvmName("getToDp")
val Int.toDp: Dp
    /**
     * Treats the Int as pixels and divides by the current density, so 48 at density 3.0 gives
     * 16.dp.
     */
    @Composable get() = with(LocalDensity.current) { toDp() }

fun ComponentActivity.newComposeContent(
    width: Int = matchParent,
    height: Int = matchParent,
    block: @Composable () -> Unit
) = ComposeView(context = this).apply {
    layoutParams = LayoutParams(width, height)
    setContent { Content(block) }
}

fun ComponentActivity.newComposeContent(
    layoutParams: LayoutParams = LayoutParams(matchParent, matchParent),
    block: @Composable () -> Unit
) = ComposeView(context = this).apply {
    this.layoutParams = layoutParams
    setContent { Content(block) }
}

fun Fragment.newComposeContent(
    layoutParams: LayoutParams = LayoutParams(matchParent, matchParent),
    block: @Composable () -> Unit
) = ComposeView(context = requireActivity()).apply {
    this.layoutParams = layoutParams
    // Ties disposal to the view tree lifecycle, so the composition is released when the fragment's
    // view is destroyed, not when the fragment is.
    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    setContent { Content(block) }
}

// Wraps the given content in the app theme.
@Composable
fun Content(block: @Composable () -> Unit) {
    DTTheme { block() }
}

fun ComposeView.content(block: @Composable () -> Unit) {
    setContent { Content(block) }
}

fun View.newComposeContent(
    width: Int = matchParent,
    height: Int = matchParent,
    block: @Composable () -> Unit
) = activity
    .newComposeContent(LayoutParams(width, height), block)

fun View.newComposeContent(
    layoutParams: LayoutParams = LayoutParams(matchParent, matchParent),
    block: @Composable () -> Unit
) = activity.newComposeContent(layoutParams, block)

fun Context.newComposeContent(
    layoutParams: LayoutParams = LayoutParams(matchParent, matchParent),
    block: @Composable () -> Unit
) = ComposeView(this).apply {
    this.layoutParams = layoutParams
    setContent { Content(block) }
}

fun ComponentActivity.launchAndRepeatOnLifecycle(
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    block: suspend CoroutineScope.() -> Unit
) {
    lifecycleScope.launch {
        // Starts the block when the lifecycle reaches minActiveState, cancels it when the state
        // drops below, and restarts it on the next return; the launched coroutine ends at destroy.
        repeatOnLifecycle(minActiveState, block)
    }
}

fun Fragment.launchAndRepeatOnLifecycle(
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    block: suspend CoroutineScope.() -> Unit
) {
    // viewLifecycleOwner throws outside the window between onCreateView and onDestroyView, and it
    // scopes the work to the fragment's view.
    viewLifecycleOwner.lifecycleScope.launch {
        repeatOnLifecycle(minActiveState, block)
    }
}

fun View.getString(@StringRes strResId: Int, vararg formatArgs: Any): String =
    context.getString(strResId, *formatArgs)

fun View.getColor(@ColorRes colorResId: Int): Int {
    return context.getCompatColor(colorResId)
}

fun Context.getCompatColor(@ColorRes colorResId: Int): Int {
    return ContextCompat.getColor(this, colorResId)
}

fun View.getDrawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(context, id)

/**
 * Throws if the view has no parent or its parent is not a ViewGroup.
 */
val View.parentView get() = parent as ViewGroup

val View.activity get() = context as FragmentActivity

fun Context.withStyle(@StyleRes themeResId: Int, ) = ContextThemeWrapper(this, themeResId)

fun Context.isBluetoothEnable(): Boolean {
    val manager = getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
    // A null adapter means the device has no Bluetooth, which is reported as disabled.
    return manager.adapter != null && manager.adapter.isEnabled
}

fun Context.isWifiEnable(): Boolean {
    // WifiManager is taken from the application context, as Android advises, so an activity
    // context is not held by the service.
    val wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    return wifiManager.isWifiEnabled
}

val Context.locationManager get() = getSystemService(Context.LOCATION_SERVICE) as LocationManager

fun Context.isLocationEnable(): Boolean {
    // Only the GPS provider is checked, so a device with just network location on returns false.
    return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
}

fun Context.is24HourFormat() = DateFormat.is24HourFormat(this)

/**
 * Declared const so the builders above can use them as default argument values.
 */
const val wrapContent = LayoutParams.WRAP_CONTENT

const val matchParent = LayoutParams.MATCH_PARENT
