package app.core

import android.app.Activity

/** The activities alive now, oldest first, as ActivityTracker records them. */
object ActivityRegistry {
    val activities: MutableList<Activity> = mutableListOf()
}
