/*
 * Starts an in-app review flow from the currently tracked activity. A review client is built on
 * the activity's context and asked for a review flow. The completion listener receives the client,
 * the activity and this requester.
 */
package review2

import activitytracking.ActivityProvider
import app.analytics.Analytics
import logging.Logger
import playreview.ReviewClient
import playreview.ReviewConnector

class ReviewRequester(
    private val currentActivityProvider: ActivityProvider,
    private val analytics: Analytics
) : ReviewDelegate {
    override fun requestReview() {
        // When no activity is current, the call returns without doing anything.
        currentActivityProvider.currentActivity()?.let { activity ->
            runCatching {
                val manager = ReviewClient(
                    ReviewConnector(
                        activity.applicationContext ?: activity
                    )
                )

                Logger.tag("APP")
                Logger.log("Review: requestReviewFlow()")
                val request = manager.requestReviewFlow()

                request.addOnCompleteListener(
                    ReviewCompleteListener(
                        manager,
                        activity,
                        this@ReviewRequester
                    )
                )
            }
        }
    }
}
