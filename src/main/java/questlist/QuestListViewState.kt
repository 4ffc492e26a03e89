package questlist

import app.reward2.Reward

/**
 * The quest list: how many quests are completed, and every quest as a reward, unfinished first.
 */
data class QuestListViewState(
    val completedCount: Int,
    val quests: List<Reward> = emptyList(),
)
