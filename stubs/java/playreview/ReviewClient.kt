// Stand-in for the Play in-app review client (the store's own "rate this app" dialog, which needs
// the Play Store): there is no store on this machine, so a review flow is never granted and the
// app's review request ends there.
package playreview

import android.app.Activity
import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class ReviewConnector(val context: Context)

class ReviewInfo

class ReviewClient(private val connector: ReviewConnector) {
    fun requestReviewFlow(): Task<ReviewInfo> =
        Tasks.forException(IllegalStateException("No Play Store to review in"))

    fun launchReviewFlow(activity: Activity, info: ReviewInfo): Task<Void?> = Tasks.forResult(null)
}
