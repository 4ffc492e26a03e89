/*
 * Answers the English-learning flag by reading a boolean remote config value.
 */
package app.remoteconfig

import remote.RemoteRepository

internal class RemoteLearningFlag(
    private val remoteUseCase: RemoteRepository,
) : LearningFlag {

    // region LearningFlag

    override fun isEnglishLearningEnabled(): Boolean {
        return remoteUseCase.getBoolean("english_learning_enabled")
    }

    // endregion LearningFlag
}
