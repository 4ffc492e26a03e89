package chatbot.dialoguelist

import com.example.englishapp.feature.chatbot.list.view.ChatBotDialogueListViewModel
import flows.collectResult
import flows.requestFlow
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Failures post ErrorEvent and leave items as they were. Only an explicit false for available
 * reaches the limit, while null or true do not.
 */
internal suspend fun GetListCoroutine(
    viewModel: ChatBotDialogueListViewModel,
    scope: SimpleSyntax<ChatBotListState, ChatBotListEvent>
) {
    requestFlow {
        viewModel.getChatBotDialogueList().let {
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
                scope.reduce { state.copy(items = items, isLimitReached = limit == false) }
                // The limit sheet opens and stays: the learner may only leave or get full access.
                if (limit == false) scope.postSideEffect(ChatBotListEvent.DismissEvent)
            }
        )
}
