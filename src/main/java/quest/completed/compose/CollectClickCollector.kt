/*
 * Handles a collect click: when start equals end it hides the screen; otherwise the first click
 * shows the result, waits a second, then calls playCoinDrop.
 */
package quest.completed.compose

import com.example.englishapp.feature.quest.completed.view.QuestCompletedViewModel
import kotlinx.coroutines.delay
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<QuestCompletedViewState, QuestCompletedEvents>.collectClickCollector(model: QuestCompletedViewModel) {
    // start and end are read from state at click time, and the queued intent below uses these
    // captured copies rather than later values.
    val start = state.start
    val end = state.end
    model.intent {
        when {
            start == end -> model.intent { hiddenCollector() }
            // If the result is already showing, a repeated click matches no branch and does
            // nothing.
            !state.isShowResult -> {
                reduce { state.copy(start = start, end = end, isShowResult = true) }
                // Let the result animation play before reloading
                delay(1000L)
                model.questInteractor.playCoinDrop()
            }
        }
    }
}
