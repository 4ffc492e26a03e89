package speech

import java.io.File

/**
 * A recogniser that reports the learner's speech as text: the text so far, the final text, the
 * recorded audio with its text, or an error's message.
 */
interface SpeechRecognizer {

    interface Listener {
        fun onInterimResult(result: String?)

        fun onFinalResult(result: String?)

        fun onAudioSaved(file: File?, result: String?)

        fun onError(res: String?)
    }
}
