package support

import android.app.Activity
import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** How an activity's content sits against the status and navigation bars. */
class SystemBarConfig {
    /** true: the content is padded clear of the bars; false: it is drawn under them. */
    var enabled: Boolean = true
}

/** Applies a SystemBarConfig to an activity's content view, now and on every insets change. */
object SystemBars {
    fun configure(activity: Activity, block: SystemBarConfig.() -> Unit) {
        val config = SystemBarConfig().apply(block)
        val content = activity.findViewById<View>(android.R.id.content) ?: return
        ViewCompat.setOnApplyWindowInsetsListener(content) { view, insets ->
            val bars = if (config.enabled) insets.getInsets(WindowInsetsCompat.Type.systemBars()) else Insets.NONE
            view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
            insets
        }
        ViewCompat.requestApplyInsets(content)
    }
}
