/*
 * Reports that tips were shown to the analytics interactor, sending the right-phrase count and
 * number of tips from the current Orbit state.
 */
package chatbot.tips.compose

import com.example.englishapp.feature.chatbot.tips.view.ChatBotTipsViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal suspend fun SimpleSyntax<ChatBotTipsViewState, Any>.viewReady(viewModel: ChatBotTipsViewModel) =
    with(viewModel) {
        chatBotAnalyticsInteractor.onTipsShown(
            state.rightPhrasesCount,
            state.tips.size,
        )
    }
