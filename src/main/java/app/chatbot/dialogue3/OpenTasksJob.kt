/*
 * Records an open-tasks analytics event, then emits the OpenProfile side effect for the view; the
 * dialogue state is left unchanged.
 */
package app.chatbot.dialogue3

import com.example.englishapp.feature.chatbot.dialogue.view.ChatBotDialogueViewModel
import orbit.syntax.StoreScope
import orbit.syntax.postSideEffect

public suspend fun StoreScope<ChatBotDialogueViewState, DialogueEffect>.openTasksJob(
        viewModel: ChatBotDialogueViewModel
    ) {
        viewModel.chatBotAnalyticsInteractor.logOpenTasks()
        postSideEffect(DialogueEffect.OpenProfile)
    }
