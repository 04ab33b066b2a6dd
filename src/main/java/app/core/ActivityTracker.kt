/*
 * Keeps ActivityRegistry.activities in step with live activities: each activity is added when it
 * is created and removed when it is destroyed, and the other lifecycle callbacks do nothing. It
 * only takes effect once registered as lifecycle callbacks on the Application.
 */
package app.core

import android.app.Activity
import android.app.Application
import android.os.Bundle

class ActivityTracker : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        ActivityRegistry.activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Removing on destroy stops the registry from holding an activity after it is finished.
        ActivityRegistry.activities.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        /* no-op */
    }

    override fun onActivityStopped(activity: Activity) {
        /* no-op */
    }

    override fun onActivityResumed(activity: Activity) {
        /* no-op */
    }

    override fun onActivityPaused(activity: Activity) {
        /* no-op */
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        /* no-op */
    }
}
