/*
 * Turns a media recording error code and reason into a recording stop: it starts a new intent on
 * the view model, which runs StopRecordAction with a ChatBotMediaRecordingException built from
 * both numbers.
 */
package app.chatbot.dialogue3

import app.chatbot.exception.ChatBotMediaRecordingException
import com.example.englishapp.feature.chatbot.dialogue.view.ChatBotDialogueViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent

internal class MediaRecordingErrorAction(
    private val viewModel: ChatBotDialogueViewModel,
    private val errorCode: Int,
    private val errorReason: Int
) : suspend (SimpleSyntax<ChatBotDialogueViewState, DialogueEffect>) -> Unit {
    override suspend fun invoke(scope: SimpleSyntax<ChatBotDialogueViewState, DialogueEffect>) {
        viewModel.intent { StopRecordAction(viewModel, ChatBotMediaRecordingException(errorCode, errorReason))(this) }
    }
}
