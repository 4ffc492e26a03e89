/*
 * On destroy, sends true under the close result key, but only when state is flagged as closing, as
 * the back-press handler does.
 */
package quest.completed.compose

import com.example.englishapp.feature.quest.completed.view.QuestCompletedViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal suspend fun SimpleSyntax<QuestCompletedViewState, QuestCompletedEvents>.destroyCollector(model: QuestCompletedViewModel) {
    when {
        state.isClosing -> {
            model.navigator.sendResult("result_key_quest_completed_close", true)
        }
    }
}
