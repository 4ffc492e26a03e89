/*
 * Wraps the view model as a function of view state: invoking it with any state calls onViewReady,
 * and the state argument is ignored.
 */
package app.chatbot.dialogue3

import com.example.englishapp.feature.chatbot.dialogue.view.ChatBotDialogueViewModel

class ViewModelLaunchAction(
    private val viewModel: ChatBotDialogueViewModel,
    ) : (ChatBotDialogueViewState) -> Unit {
    override fun invoke(
        state: ChatBotDialogueViewState,
        ) {
        with(
            /* receiver = */
            viewModel,
            ) {
            onViewReady()
        }
    }
}
