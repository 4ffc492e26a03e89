/*
 * Reports whether review is enabled by reading the remote boolean keyed "review_us".
 */
package review.check

import remote.RemoteRepository

class RemoteReviewChecker(val remoteUseCase: RemoteRepository) : ReviewChecker {

    override fun isReviewEnabled(): Boolean = remoteUseCase.getBoolean("review_us")
}
