package review.check

import config.RemoteConfigUseCase

class RemoteReviewChecker(val remoteUseCase: RemoteConfigUseCase) : ReviewChecker {

    /**
     * Reads the remote config key "review_us" on every call; nothing is cached here.
     */
    override fun isReviewEnabled(): Boolean = remoteUseCase.getBoolean("review_us")
}
