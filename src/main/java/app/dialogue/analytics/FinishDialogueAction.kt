package app.dialogue.analytics

import com.example.englishapp.model.data.training.BrilaZoWordSetResponse

interface FinishDialogueAction {
    /**
     * A null result is allowed. The order, the hearts left and the session are required; the
     * captcha's fields only when one was solved.
     */
    suspend fun finish(
        orderNumber: String,
        mistakes: String,
        questUid: String,
        lotNumber: String?,
        number: String?,
        passtoken: String?,
        capOutput: String?
    ): BrilaZoWordSetResponse?
}
