package questlist

import app.navigation.QuestDialogScreen
import app.reward2.Reward
import com.example.englishapp.feature.quest.reward.view.QuestListViewModel
import org.orbitmvi.orbit.syntax.simple.intent
import router.DeferredFactory

/**
 * A tapped quest opens its quest sheet over the list.
 */
fun QuestListViewModel.onQuestClick(quest: Reward) = intent {
    userRepository.navigateTo(DeferredFactory.create(clearContainer = false, creator = QuestDialogScreen(quest)))
}
