package chatbot.dialoguelist

import com.example.englishapp.feature.chatbot.list.view.ChatBotDialogueListViewModel
import fetch.DefaultFetchSunScope
import flows.collectResult
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Failures post ErrorEvent and leave items as they were. Only an explicit false for available
 * starts GrammarSun, while null or true do not.
 */
private suspend fun GetListCoroutine(
    viewModel: ChatBotDialogueListViewModel,
    scope: SimpleSyntax<DialogueListState, ChatBotListEvent>
) {
    DefaultFetchSunScope {
        viewModel.getChatBotDialogueList.getDialogueList().let {
            // Null tasks become an empty list, so the screen gets an empty list, not an error.
            val tasks = it.tasks ?: emptyList()
            // This pair is destructured as (items, limit) in onSuccess.
            viewModel.chatBotListConverter.convert(tasks) to it.available
        }
    }
        .collectResult(
            onLoading = { scope.reduce { state.copy(isLoading = it) } },
            onError = { scope.postSideEffect(ChatBotListEvent.ErrorEvent) },
            onSuccess = { (items, limit) ->
                scope.reduce { state.copy(items = items) }
                if (limit == false) viewModel.intent { GrammarSun(viewModel) }
            }
        )
}
