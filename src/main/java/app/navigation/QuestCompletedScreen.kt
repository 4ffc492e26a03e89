/*
 * Opens QuestCompletedFragment with a QuestCompletedArg of the task type, a Float score and an
 * optional BigDecimal amount, under "arg_quest_completed". ScreenActions.openQuestCompleted always
 * passes null for the amount, so that route carries only the type and score.
 */
package app.navigation

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.achievement.TaskType
import app.quest.completed.QuestCompletedArg
import java.math.BigDecimal
import quest.completed.compose.QuestCompletedFragment
import router.FragmentFactory

class QuestCompletedScreen(
    private val quest: TaskType,
    private val score: Float,
    private val amount: BigDecimal?
) : FragmentFactory {

    override fun create(it: androidx.fragment.app.FragmentFactory): Fragment {
        val arg = QuestCompletedArg(quest, score, amount)
        return QuestCompletedFragment().apply {
            arguments = bundleOf("arg_quest_completed" to arg)
        }
    }
}
