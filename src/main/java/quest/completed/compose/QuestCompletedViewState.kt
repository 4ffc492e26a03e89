/*
 * Immutable view state that store reducers replace through copy; earning, type, isFirstQuest,
 * start and end come from RewardLoader, while LstarFinishedCollector2 sets isAnimateLstar.
 */
package quest.completed.compose

import app.achievement.TaskType

data class QuestCompletedViewState(
    val earning: String? = null,
    val type: TaskType? = null,
    val isFirstQuest: Boolean = false,

    val isClosing: Boolean = false,

    val x: Float = 0f,
    val y: Float = 0f,

    val count: Int = 5,
    val start: Int = 0,
    val end: Int = 0,
    val isShowResult: Boolean = false,

    val isAnimateCoin: Boolean = false,
    val isAnimateLstar: Boolean = false,
    val isAnimateResultCoin: Boolean = false,
)
