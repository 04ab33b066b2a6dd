package app.core

import android.app.Activity

/** The activities alive now, oldest first; ActivityTracker keeps it. */
object ActivityRegistry {
    val activities = mutableListOf<Activity>()
}
