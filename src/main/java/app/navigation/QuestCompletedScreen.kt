package app.navigation

import androidx.core.os.bundleOf
import androidx.fragment.app.y_2
import app.achievement.TaskType
import app.quest.completed.QuestCompletedArg
import quest.completed.compose.QuestCompletedFragment
import java.math.BigDecimal
import router.FragmentFactory

/**
 * amount is nullable; ScreenActions.openQuestCompleted always passes null, so only quest and score
 * are set there.
 */
class QuestCompletedScreen(
    private val quest: TaskType,
    private val score: Float,
    private val amount: BigDecimal?
) : FragmentFactory {

    override fun create(it: y_2): Any {
        val arg = QuestCompletedArg(quest, score, amount)
        return QuestCompletedFragment().apply {
            arguments = bundleOf("arg_quest_completed" to arg)
        }
    }
}
