/*
 * Holds the full immutable screen state of a dialogue session, from the loaded dialog and phrase
 * list through hearts and progress to the finish, cups and reward stages. Store reducers replace
 * it by copying with changed fields.
 */
package dialogue

import app.dialogue.player.SoundPlayer
import app.training.ui.CupsProgressItem
import com.example.englishapp.feature.story.map.data.model.response.StoryDialogModel
import dialogue2.DialogueItem
import dialogue2.DialoguePhrase

/**
 * The defaults describe a fresh session: screen and task order 1, three hearts, zero progress,
 * visible phrase index -1, no current task, cups progress at 0 and 0, and a total of 10. All flags
 * start false and nullable fields start null.
 */
data class DialogueViewState(

    val dialog: StoryDialogModel? = null,
    val screen: Int = 1,
    val isProgress: Boolean = false,
    val isNewUser: Boolean = false,
    val isRestoreTooltipVisible: Boolean = false,
    val isRepeatDisabled: Boolean = false,

    val taskOrder: Int = 1,
    val currentVisiblePhraseIndex: Int = -1,
    val isConversationProgress: Boolean = false,

    val conversationLoadingError: Throwable? = null,

    val hearts: Int = 3,
    val progress: Float = 0f,
    val phraseItems: List<DialoguePhrase> = emptyList(),
    val currentTask: DialogueItem? = null,
    val heartbeat: Boolean = false,
    val isCaptchaProgress: Boolean = false,

    val isFinishProgress: Boolean = false,
    val finishPlayer: SoundPlayer? = null,
    val hasFinishPlayerEverPlayed: Boolean = false,
    val finishTrainingEnergy: Int? = null,

    val isPlayingStarsAnimation: Boolean = false,
    val startCupsProgress: CupsProgressItem = CupsProgressItem(0, 0),
    val endCupsProgress: CupsProgressItem = CupsProgressItem(0, 0),
    val total: Int = 10,

    val isPlayingCupsAnimation: Boolean = false,
    val isSentMessage: Boolean = false,
    val isAfterMistake: Boolean = false,
    val isRewardClosed: Boolean = false,
    val isRewardClaimed: Boolean = false,
)
