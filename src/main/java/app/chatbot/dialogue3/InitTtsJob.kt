package app.chatbot.dialogue3

import com.example.englishapp.feature.chatbot.dialogue.view.ChatBotDialogueViewModel
import orbit.syntax.StoreScope
import orbit.syntax.reduce

public suspend fun StoreScope<ChatBotDialogueViewState, DialogueEffect>.initTtsJob(
        viewModel: ChatBotDialogueViewModel
    ) {
        val ttsActive = viewModel.chatBotLmsTtsAccessibility()
        // Readiness is stored before any local engine setup starts.
        reduce {
            state.copy(
                isLmsTtsEnabled = ttsActive
            )
        }
        // The local TextToSpeech engine is only set up when the flag is off
        if (!ttsActive) {
            // Initialization failures are swallowed, and this job leaves isTtsReady false when
            // that happens.
            runCatching {
                viewModel.ttsHolder.initialize(viewModel::onTtsInit)
            }
        }
    }
