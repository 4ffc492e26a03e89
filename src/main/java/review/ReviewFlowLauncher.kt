/*
 * Starts the review flow through ReviewDelegate only when ReviewChecker reports that reviews are
 * enabled, and logs each branch.
 */
package review

import timber.log.Timber
import review.check.ReviewChecker
import review2.ReviewDelegate

class ReviewFlowLauncher(
    private val accessibilityUseCase: ReviewChecker,
    private val reviewDelegate: ReviewDelegate,
) : ReviewLauncher {

    override fun requestReview() {
        val log = Timber.Forest
        // A Timber tag applies to the next log call only, so the tag is set again before each log.
        log.tag("LMS")
        log.d("Review: Check isReviewEnable()")

        if (accessibilityUseCase.isReviewEnabled()) {
            log.tag("LMS")
            log.d("Review: launchReviewFlow()")

            reviewDelegate.requestReview()
        } else {
            log.tag("LMS")
            log.d("Review: Review is disable")
        }
    }
}
