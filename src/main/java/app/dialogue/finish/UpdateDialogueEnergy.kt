/*
 * Refreshes the dialog held in a store's state. When the state has a dialog with an order number,
 * it fetches that dialog again and writes the result and its training energy back through reduce.
 */
package app.dialogue.finish

import com.example.englishapp.feature.dialogue.start.view.DialogueViewModel
import dialogue.DialogueEvent
import dialogue.DialogueViewState
import flows.collectResult
import result.resultFlow
import orbit.syntax.StoreScope
import orbit.syntax.reduce

class UpdateDialogueEnergy(private val viewModel: DialogueFinishViewModel) {
    suspend operator fun invoke(scope: StoreScope<DialogueViewState, DialogueEvent>) {
        val dialog = scope.state.dialog
        val orderNum = dialog?.orderNumber
        // With no dialog or no order number, nothing is fetched and the state stays as it is.
        if (orderNum != null) {
            // getStoryDialog is reached by casting the held view model to DialogueViewModel; only
            // the success callback changes state.
            resultFlow { (viewModel as DialogueViewModel).getStoryDialog(orderNum) }
                .collectResult(onSuccess = { model ->
                    scope.reduce {
                        // Only the dialog and its energy change; every other field keeps its current value
                        state.copy(dialog = model, finishTrainingEnergy = model.trainingEnergy)
                    }
                })
        }
    }
}
