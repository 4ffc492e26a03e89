/*
 * Translates a tapped word and stores the translation on its message. The translation is fetched
 * inside resultFlow. On success, only the message with the matching id is rewritten through
 * MessageTextReducer, using the translated text and the word index.
 */
package app.chatbot.dialogue3

import android.text.Html
import app.chatbot.ChatMessage
import app.chatbot.updateMessageById
import com.example.englishapp.feature.chatbot.dialogue.view.ChatBotDialogueViewModel
import orbit.syntax.StoreScope
import orbit.syntax.reduce
import flows.collectResult
import result.resultFlow

suspend fun StoreScope<ChatBotDialogueViewState, DialogueEffect>.onWordClick(
    viewModel: ChatBotDialogueViewModel,
    wordTranslate: String,
    message: ChatMessage,
    updatedWordTranslateIndex: Int
) {
    resultFlow {
        // Legacy-mode HTML parsing turns markup and entities in the returned translation into
        // plain text.
        Html.fromHtml(
            viewModel.recorder.translateFromEn(wordTranslate),
            Html.FROM_HTML_MODE_LEGACY
        ).toString()
    }.collectResult(
        onSuccess = { translate ->
            reduce {
                state.copy(
                    messages = state.messages.updateMessageById(message.id) { m ->
                        MessageTextReducer(translate, updatedWordTranslateIndex)(m)
                    }
                )
            }
        }
    )
}
