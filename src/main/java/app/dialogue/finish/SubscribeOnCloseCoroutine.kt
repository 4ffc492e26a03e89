/*
 * Handles a banned user. It launches rewardClose as its own intent, then collects the event bus's
 * userBannedFlow. For every emission it posts a ShowRewardDialog side effect carrying the session
 * id and a default PrileVikModel.
 */
package app.dialogue.finish

import dialogue.DialogueEvent
import dialogue.DialogueViewState
import app.prilevik.PrileVikModel
import com.example.englishapp.feature.dialogue.start.view.DialogueViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect

class SubscribeOnCloseCoroutine(
    private val listener: DialogueFinishViewModel
) {

    /**
     * The return type is Nothing because collecting the bus flow never returns normally. The call
     * ends only when the calling coroutine is cancelled.
     */
    suspend operator fun invoke(scope: SimpleSyntax<DialogueViewState, DialogueEvent>): Nothing =
        with(listener as DialogueViewModel) {
            intent { rewardClose(listener) }
            mainEventBus.userBannedFlow.collect {
                scope.postSideEffect(
                    DialogueEvent.ShowRewardDialog(
                        taskRepository.getSessionId(),
                        PrileVikModel()
                    )
                )
            }
        }
}
