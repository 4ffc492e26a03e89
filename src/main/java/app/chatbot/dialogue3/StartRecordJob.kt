/*
 * Starts a voice recording into a cache file and saves that file's path in the input state. The
 * recorder is kept on audioStore, so the next start releases it first.
 */
package app.chatbot.dialogue3

import app.util.getCacheDirectory
import com.example.englishapp.feature.chatbot.dialogue.view.ChatBotDialogueViewModel
import kotlinx.coroutines.withContext
import orbit.syntax.StoreScope
import orbit.syntax.reduce

public suspend fun StoreScope<ChatBotDialogueViewState, DialogueEffect>.startRecordJob(
        viewModel: ChatBotDialogueViewModel
    ) {
        // Runs on the main dispatcher because the recorder is built from the current activity and
        // its result registry.
        val fileName = withContext(viewModel.dispatcherProvider.main) {
            viewModel.audioStore.run {
                // Drop any previous recorder before starting a new one
                recorder?.release()
                recorder = null
                // Throws if there is no current ComponentActivity; by then the old recorder is
                // already released and cleared.
                val context = checkNotNull(activityProvider.currentActivity() as? androidx.activity.ComponentActivity)
                val recordDir = context.getCacheDirectory().resolve("chat_bot_media_recorder")
                recordDir.mkdirs()
                // The path is the same on every call.
                val file = recordDir.resolve("audio_record.mp4").path
                val pickResourceContracts = VoiceRecorder(
                    context,
                    context.activityResultRegistry
                )
                recorder = pickResourceContracts
                pickResourceContracts.apply {
                    listener = viewModel.uiEventHandler
                    start(file)
                }
                file
            }
        }
        reduce {
            state.copy(
                inputState = state.inputState.copy(
                    fileName = fileName
                )
            )
        }
    }
