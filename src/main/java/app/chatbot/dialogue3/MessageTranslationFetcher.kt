package app.chatbot.dialogue3

import android.text.Html
import app.chatbot.ChatMessage
import com.example.englishapp.feature.chatbot.dialogue.view.ChatBotDialogueViewModel

internal class MessageTranslationFetcher(
    private val viewModel: ChatBotDialogueViewModel,
    private val message: ChatMessage
) : suspend () -> String {
    override suspend fun invoke(): String {
        val result = viewModel.recorder.translateFromEn(message.text)
        // Mode 0 is the legacy mode, so markup is dropped and entities are decoded, e.g. "&amp;"
        // becomes "&".
        return Html.fromHtml(result, 0).toString()
    }
}
