/*
 * Returns a composable lambda that draws the quest task icon for the reward's action type.
 */
package app.quests.ui

import androidx.compose.runtime.Composable
import app.reward2.Reward
import ui.quest.rewards.QuestTaskIcon

internal fun ChallengeListContent(
	state: Reward
): @Composable () -> Unit = {
	state.toActionType().QuestTaskIcon()
}
