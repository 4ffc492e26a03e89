/*
 * Watches audio amplitude while listening, updates whether the user is speaking and stops
 * recording after a silence. The launched job is stored on the view model. The two Ref holders
 * keep the speaking flag and the time of the last loud sample from one emission to the next.
 */
package app.chatbot.dialogue3

import com.example.englishapp.feature.chatbot.dialogue.view.ChatBotDialogueViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

internal class StarListenAmplitudeCoroutine(
    private val viewModel: ChatBotDialogueViewModel,
    private val speakingFlag: Ref.BooleanRef,
    private val lastAmplitudeTime: Ref.LongRef
) {
    fun run(scope: CoroutineScope) {
        viewModel.job = scope.launch {
            // Amplitude is polled every 100 ms
            viewModel.audioStore.amplitudeFlow(100L)
                .collect { size ->
                    val mapSize = size.toInt()
                    // Amplitude above 1000 counts as speech, so 1500 sets the flag and 800 does
                    // not.
                    val exceed = mapSize > 1000
                    viewModel.intent {
                        reduce {
                            state.copy(
                                inputState = state.inputState.copy(
                                    isUserSpeaking = mapSize > 1000
                                )
                            )
                        }
                    }
                    val now = viewModel
                        .timeService
                        .currentTimeMillis()
                    // Example: the last loud sample was at 10000 ms. A quiet sample at 12100 ms
                    // gives 2100 > 2000, which stops recording. A quiet sample at 11900 ms does
                    // nothing.
                    when {
                        exceed -> {
                            speakingFlag.element = true
                            lastAmplitudeTime.element = now
                        }

                        // Stop recording after more than 2 s of silence following speech
                        speakingFlag.element && now - lastAmplitudeTime.element > 2000L -> {
                            viewModel.intent { StopRecordAction(viewModel)(this) }
                        }
                    }
                }
        }
    }


}
