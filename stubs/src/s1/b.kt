/*
 * Stand-in for the download settings of the outside in-app APK updater library (obfuscated as
 * s1.b): the members MainActivity sets. See A2.q_2 for the download itself.
 */
package s1

import android.app.Activity
import r1.a_2

class b(val activity: Activity) {
    /** The APK's URL. */
    var c: String = ""
    /** The file name the APK is saved under. */
    var d: String = ""
    /** The icon of the download's progress notification (A2.q_2 posts it). */
    var h: Int = 0
    /** The listeners told of the download's progress. */
    val l: MutableList<a_2> = ArrayList()
}
