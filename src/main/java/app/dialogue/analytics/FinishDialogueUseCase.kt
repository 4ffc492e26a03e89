/*
 * Implements FinishDialogueAction by passing all seven arguments unchanged to
 * DialogueRepository.finish on the io dispatcher and returning its possibly null response.
 */
package app.dialogue.analytics

import dialogue.DialogueRepository
import dispatchers.DispatcherProvider
import com.example.englishapp.model.data.training.BrilaZoWordSetResponse
import kotlinx.coroutines.withContext

class FinishDialogueUseCase(
    private val dialogueRepository: DialogueRepository,
    private val dispatcherProvider: DispatcherProvider,
) : FinishDialogueAction {
    override suspend fun finish(
        orderNumber: String,
        mistakes: String,
        questUid: String,
        lotNumber: String?,
        number: String?,
        passtoken: String?,
        capOutput: String?
    ): BrilaZoWordSetResponse? {
        // withContext suspends the caller until the repository call returns, and an exception
        // thrown by the repository propagates out of finish.
        return withContext(dispatcherProvider.io) {
            dialogueRepository.finish(
                orderNumber,
                mistakes,
                questUid,
                lotNumber,
                number,
                passtoken,
                capOutput
            )
        }
    }
}
