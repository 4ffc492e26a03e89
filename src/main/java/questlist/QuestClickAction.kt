package questlist

import app.reward2.Reward
import com.example.englishapp.feature.quest.reward.view.QuestListViewModel
import org.orbitmvi.orbit.syntax.simple.intent

/**
 * A tapped quest is logged and opens its quest sheet over the list.
 */
fun QuestListViewModel.onQuestClick(quest: Reward) = intent {
    questsAnalyticsInteractor.logQuestOpened(quest.toActionType(), quest.originReward)
}
