/*
 * Loads the user's profile into dialogue state, then sets the translation locale from the
 * profile's native language in a separate intent.
 */
package app.chatbot.dialogue3

import com.example.englishapp.feature.chatbot.dialogue.view.ChatBotDialogueViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

internal class InitProfileCoroutine(
    private val viewModel: ChatBotDialogueViewModel,
) {
    suspend fun run(store: SimpleSyntax<ChatBotDialogueViewState, DialogueEffect>) {
        // If the load throws, the profile becomes null, so state stores null and the locale intent
        // below receives a null code.
        val profile = runCatching { viewModel.repository.getProfileFlow() }.getOrNull()
        store.reduce {
            state.copy(
                profile = profile,
            )
        }

        val nativeLanguageCode = profile?.nativeLanguage?.code
        viewModel.intent {
            setTranslateLocale(nativeLanguageCode)
        }
    }
}
