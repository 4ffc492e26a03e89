package review2

import android.app.Activity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import playreview.ReviewClient
import playreview.ReviewInfo

/**
 * The store's answer to ReviewRequester's request: a granted review flow is launched over
 * [activity]; a refused one ends the request.
 */
class ReviewCompleteListener(
    private val manager: ReviewClient,
    private val activity: Activity,
    private val requester: ReviewRequester,
) : OnCompleteListener<ReviewInfo> {
    override fun onComplete(task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            manager.launchReviewFlow(activity, task.result).addOnSuccessListener { ReviewSuccessListener(it) }
        }
    }
}
