/*
 * register() must run before start(), or start launches nothing. start() stores the callback and
 * launches the recognizer with the word as its prompt. The result handler then passes only the
 * first transcript on. The result code is not checked: any result carrying transcripts is used.
 */
package speech

import android.content.Context
import android.content.Intent
import android.speech.RecognizerIntent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import com.example.englishapp.databinding.ContentTrainingSpeechRecognizedBinding
import com.example.englishapp.model.data.words.Word
import java.util.Locale

/**
 * The speaking step's recognizer: the system's speech recognition for English, whose best match
 * goes to the callback (nothing when it is cancelled or hears nothing).
 */
class SpeechRecognitionLauncher(
    private val context: Context,
    private val registry: ActivityResultRegistry,
) {
    /**
     * Null until register(); the safe call in start skips launching while it is.
     */
    private var launcher: ActivityResultLauncher<Intent>? = null
    /**
     * The result handler set in register reads this field, so the callback of the latest start()
     * is the one invoked.
     */
    private var onResult: ((String) -> Unit)? = null

    fun register() {
        // The fixed key lets the registry deliver a result to a launcher registered again under
        // the same key after the owner is recreated.
        launcher = registry.register("training_speech", ActivityResultContracts.StartActivityForResult()) { result ->
            result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()?.let { onResult?.invoke(it) }
        }
    }

    fun start(word: Word, binding: ContentTrainingSpeechRecognizedBinding, onResult: (String) -> Unit) {
        this.onResult = onResult
        binding.btnSpeech.isEnabled = true
        // Locale.ENGLISH yields the tag "en", and the free-form model matches open speech rather
        // than search phrases.
        launcher?.launch(
            Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.ENGLISH.toLanguageTag())
                .putExtra(RecognizerIntent.EXTRA_PROMPT, word.targetWord)
        )
    }
}
