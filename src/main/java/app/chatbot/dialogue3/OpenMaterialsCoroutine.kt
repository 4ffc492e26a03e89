/*
 * Opens the dialogue's materials. With exactly one material, it runs PaymentMethod on it in a new
 * intent. With several, it logs an analytics event and posts Finish.
 */
package app.chatbot.dialogue3

import com.example.englishapp.feature.chatbot.dialogue.view.ChatBotDialogueViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class OpenMaterialsCoroutine(
    private val viewModel: ChatBotDialogueViewModel,
) {
    suspend fun run(store: SimpleSyntax<ChatBotDialogueViewState, DialogueEffect>) {
        val materials = store.state.materials
        // A null or empty list ends the call with no intent, analytics event or effect.
        if (materials.isNullOrEmpty()) {
            return
        }

        // For example, a list of three materials logs the event and finishes rather than opening
        // any one of them.
        if (materials.size == 1) {
            val material = materials.first()
            viewModel.intent {
                PaymentMethod(model = material, viewModel = viewModel).run(this)
            }
        } else {
            viewModel.chatBotAnalyticsInteractor.logMaterialsOpened()
            store.postSideEffect(
                DialogueEffect.Finish
            )
        }
    }
}
