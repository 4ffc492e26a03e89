package app.chatbot.dialogue3

import com.example.englishapp.feature.chatbot.dialogue.view.ChatBotDialogueViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

private suspend fun ChatBotDialogueViewModel.onTtsInit(
    isAvailable: Boolean,
    scope: SimpleSyntax<DialogueState, DialogueEffect>,
    ) {
    // Availability is stored whether or not TTS works.
    scope.reduce {
        state
            .copy(
                isTextToSpeechAvailable = isAvailable,
                )
    }

    // The TTS config is only assigned when TTS is available; otherwise it is left untouched.
    if (isAvailable) {
        ttsHolder.config = lazyRepository.value
    }
}
