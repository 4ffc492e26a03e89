/*
 * Handles a back press by flagging the screen as closing, then asking the navigator to go back.
 */
package quest.completed.compose

import com.example.englishapp.feature.quest.completed.view.QuestCompletedViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<QuestCompletedViewState, QuestCompletedEvents>.backPressedCollector(model: QuestCompletedViewModel) {
    // The flag is set before navigating because destroyCollector reads it to decide whether to
    // send the close result.
    reduce { state.copy(isClosing = true) }
    model.navigator.backTo(null)
}
