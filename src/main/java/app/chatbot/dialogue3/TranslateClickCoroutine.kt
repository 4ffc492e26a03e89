/*
 * Translates the text held in the translate state and stores the result. Non-English source text
 * is translated to English, and English source text is translated from English. The reply is
 * parsed as HTML and flattened to plain text before it is written to translatedText.
 */
package app.chatbot.dialogue3

import android.text.Html
import flows.collectResult
import result.resultFlow
import com.example.englishapp.feature.chatbot.dialogue.view.ChatBotDialogueViewModel
import java.util.Locale
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

suspend fun ChatBotDialogueViewModel.onTranslateClick(
    scope: SimpleSyntax<ChatBotDialogueViewState, DialogueEffect>,
    ) {
    // The state is read once here, so edits made while the request runs don't change what is
    // translated.
    val translateState = scope.state.translateState
    val translatedTextFlow = resultFlow {
        val to =
            if (translateState.sourceLang != Locale.ENGLISH) {
                recorder.translateToEn(translateState.text)
            } else {
                recorder.translateFromEn(translateState.text)
            }

        Html.fromHtml(
            /* source = */
            to,
            /* flags = */
            Html.FROM_HTML_MODE_LEGACY,
            ).toString()
    }
    translatedTextFlow.collectResult { text ->
        scope.reduce {
            state.copy(translateState = state.translateState.copy(translatedText = text))
        }
    }
}
