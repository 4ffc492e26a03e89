package app.dialogue.analytics

import com.example.englishapp.model.data.training.BrilaZoWordSetResponse

interface FinishDialogueAction {
    /**
     * A null result is allowed. Only the dialogue, user and locale ids are required.
     */
    suspend fun finish(
        dialogueId: String,
        userId: String,
        locale: String,
        scenarioId: String?,
        characterId: String?,
        attemptId: String?,
        token: String?
    ): BrilaZoWordSetResponse?
}
