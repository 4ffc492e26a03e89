/*
 * Follows the activity lifecycle and keeps a weak reference to whichever activity was last created
 * or resumed. currentActivity reads that reference and gives null before any activity has come up
 * or once the held one is gone.
 */
package activitytracking

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * Tracks the activity in front, for code that needs one (sign-in, billing, reviews, ads).
 */
class ActivityProvider : Application.ActivityLifecycleCallbacks {

    private var current: WeakReference<Activity>? = null

    fun currentActivity(): Activity? = current?.get()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        current = WeakReference(activity)
    }

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityResumed(activity: Activity) {
        current = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) {
        // Clears only when the held activity is the one being destroyed, so an older activity's
        // teardown leaves a newer one's reference in place.
        if (current?.get() === activity) current = null
    }
}
