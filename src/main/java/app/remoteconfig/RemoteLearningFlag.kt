package app.remoteconfig

import config.RemoteConfigUseCase

internal class RemoteLearningFlag(
    private val remoteUseCase: RemoteConfigUseCase,
) : LearningFlag {

    // region LearningFlag

    override fun isEnglishLearningEnabled(): Boolean {
        // The result depends entirely on the remote key english_learning_enabled.
        return remoteUseCase.isEnabled("english_learning_enabled")
    }

    // endregion LearningFlag
}
