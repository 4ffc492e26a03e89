package chatbot.tips.compose

import com.example.englishapp.feature.chatbot.tips.view.ChatBotTipsViewModel
import orbit.syntax.StoreScope

/**
 * Reports both counts as they are at call time, zeros if unset.
 */
suspend fun StoreScope<ChatBotTipsViewState>.viewReady(viewModel: ChatBotTipsViewModel) =
    with(viewModel) {
        chatBotAnalyticsInteractor.onTipsShown(
            state.rightPhrasesCount,
            state.tips.size,
        )
    }
