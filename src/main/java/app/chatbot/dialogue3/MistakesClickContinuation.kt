/*
 * Opens the tips screen with the result's mistakes and the current phrase page, and does nothing
 * when there are no mistakes.
 */
package app.chatbot.dialogue3

import app.navigation.ChatBotTipsScreenFactory
import com.example.englishapp.feature.chatbot.dialogue.view.ChatBotDialogueViewModel
import router.DeferredFactory
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

fun SimpleSyntax<ChatBotDialogueViewState, DialogueEffect>.onMistakesClick(vm: ChatBotDialogueViewModel) {
    // The page defaults to 0 when no phrases are loaded.
    val currentPage = state.phrases?.current ?: 0
    val mistakes = state.dialogueResult?.result?.rewards?.mistakes ?: return
    vm.navigator.navigateTo(
        DeferredFactory.create(creator = ChatBotTipsScreenFactory(mistakes, currentPage))
    )
}
