package review

import rd0.a_2
import review.check.ReviewChecker
import review2.ReviewDelegate

class ReviewFlowLauncher(
    private val accessibilityUseCase: ReviewChecker,
    private val reviewDelegate: ReviewDelegate,
) : ReviewLauncher {

    override fun requestReview() {
        val log = a_2.a
        log.k("LMS")
        log.a("Review: Check isReviewEnable()")

        // The review flow launches only when isReviewEnabled() is true; otherwise only a log line
        // is written.
        if (accessibilityUseCase.isReviewEnabled()) {
            log.k("LMS")
            log.a("Review: launchReviewFlow()")

            reviewDelegate.launchReviewFlow()
        } else {
            log.k("LMS")
            log.a("Review: Review is disable")
        }
    }
}
