package dialogue

import com.example.englishapp.feature.dialogue.data.model.request.FinishDialogueRequestModel
import com.example.englishapp.model.data.training.BrilaZoWordSetResponse
import story.StoryDialogApi

/**
 * The dialogue's backend: the result of a finished dialogue (its order, the hearts left, the
 * session) with the captcha solved for it, if one was asked; cups count for the story map.
 */
class DialogueRepository(private val api: StoryDialogApi) {
    suspend fun finish(
        orderNumber: String,
        mistakes: String,
        questUid: String,
        lotNumber: String?,
        number: String?,
        passtoken: String?,
        capOutput: String?,
    ): BrilaZoWordSetResponse? =
        api.finishDialog(FinishDialogueRequestModel(orderNumber, mistakes, questUid, lotNumber, capOutput, passtoken, number, true))
}
