/*
 * When the result animation ends, clears the result and all animation flags in one reduce, then
 * queues an intent that posts HiddenEvent.
 */
package quest.completed.compose

import com.example.englishapp.feature.quest.completed.view.QuestCompletedViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<QuestCompletedViewState, QuestCompletedEvents>.resultFinishedCollector(model: QuestCompletedViewModel) {
    // Resetting isShowResult lets a later collect click show the result again.
    reduce { state.copy(isShowResult = false, isAnimateCoin = false, isAnimateLstar = false, isAnimateResultCoin = false) }
    model.intent {
        hiddenCollector()
    }
}
