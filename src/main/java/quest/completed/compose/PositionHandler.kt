/*
 * Turns UI position callbacks into state updates: PositionHandler is passed as an (Offset) ->
 * Unit, and each call queues an intent that stores x and y.
 */
package quest.completed.compose

import androidx.compose.ui.geometry.Offset
import com.example.englishapp.feature.quest.completed.view.QuestCompletedViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

internal class PositionHandler(private val model: QuestCompletedViewModel) : (Offset) -> Unit {
    override fun invoke(position: Offset) {
        model.intent { positionCollector(position) }
    }
}

/**
 * Only the coordinates change; copy keeps every other state field.
 */
internal suspend fun SimpleSyntax<QuestCompletedViewState, QuestCompletedEvents>.positionCollector(position: Offset) =
    reduce { state.copy(x = position.x, y = position.y) }
