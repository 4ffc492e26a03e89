package app.audio

import activitytracking.ActivityProvider
import app.chatbot.dialogue3.VoiceRecorder
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Where the chat's voice recordings are made: the current activity (its cache folder holds them),
 * the recorder while the learner speaks, and the recording's loudness.
 */
class AudioStore(val activityProvider: ActivityProvider) {

    var recorder: VoiceRecorder? = null

    /** The recorder's loudest level, every [periodMillis]. */
    fun amplitudeFlow(periodMillis: Long): Flow<Int> = flow {
        while (true) {
            emit(recorder?.maxAmplitude ?: 0)
            delay(periodMillis)
        }
    }
}
