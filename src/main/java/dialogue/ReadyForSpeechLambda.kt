/*
 * Runs when the recognizer is ready for speech. Its reducer sets isVoiceListening on a
 * voice-recognition task and returns any other state unchanged.
 */
package dialogue

import com.example.englishapp.feature.dialogue.start.view.DialogueViewModel
import dialogue2.DialogueItem
import orbit.syntax.reduce

fun interface ReadyForSpeechLambda {
    suspend operator fun DialogueLambdaContext.invoke()
}

fun DialogueViewModel.ReadyForSpeechLambda() = ReadyForSpeechLambda {
    reduce(ReadyForSpeechReducer)
}

private val ReadyForSpeechReducer = Reducer<DialogueViewState> {
    when (val task = this.state.currentTask) {
        is DialogueItem.RecognizeVoice -> this.state.copy(currentTask = task.copy(isVoiceListening = true))
        else -> this.state
    }
}
