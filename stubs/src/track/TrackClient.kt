/*
 * Stand-in for the vendor's usage-tracking SDK client (track.TrackClient), which no served package
 * provides. Only the members the app sets and calls are here. start() sends nothing anywhere: it
 * reports through trackCallback that tracking started for productKey at host.
 */
package track

import android.content.Context

class TrackClient(val context: Context) {
    var host: String = ""
    var productKey: String = ""
    var trackEventCallback: ((Int, String) -> Unit)? = null
    var trackCallback: ((Int, String) -> Unit)? = null

    fun start() {
        trackCallback?.invoke(0, "tracking started for $productKey at $host")
    }
}
