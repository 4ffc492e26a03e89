/*
 * Reacts to the end listener by queueing a separate intent that posts HiddenEvent instead of
 * posting it directly.
 */
package quest.completed.compose

import com.example.englishapp.feature.quest.completed.view.QuestCompletedViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent

internal suspend fun SimpleSyntax<QuestCompletedViewState, QuestCompletedEvents>.endListenerCollector(model: QuestCompletedViewModel) {
    model.intent {
        hiddenCollector()
    }
}
