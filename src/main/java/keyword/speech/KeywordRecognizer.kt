/*
 * Wraps the platform SpeechRecognizer to listen for one keyword or any of its alternative phrases,
 * and forwards the recognizer's events to a SpeechListener. checkAvailability must run before
 * startListening2, because only checkAvailability attaches this object as the recognition
 * listener. startListening2 stores the targets, then either starts recognition or asks for the
 * microphone permission through the registry launcher. onResults compares the candidate
 * transcripts with the keyword and the alternatives. It reports a hit through onStop, or the top
 * transcript through onPartialText. A speech timeout destroys the recognizer, and the next access
 * to speechRecognizer builds a fresh one.
 */
package keyword.speech

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.core.content.ContextCompat
import logging.Logger
import speech.SpeechListener
import app.status.Availability

class KeywordRecognizer(
    private val context: Context,
    registry: ActivityResultRegistry?,
) : RecognitionListener {

    /**
     * This is null when no registry is given, and then startListening2 does nothing if the
     * permission is not held. After a grant, this callback starts listening with the same shared
     * intent.
     */
    private val permissionLauncher: ActivityResultLauncher<String>? =
        registry?.register("key_permission_audio", RequestPermission()) { isPermissionGranted ->
            if (isPermissionGranted) {
                callback?.onSpeechStopped()
                speechRecognizer.startListening(recognizerIntent)
            } else {
                callback?.onReadyForSpeech()
            }
        }

    // Made on first use, and again after a destroy (a destroyed recognizer can't be used again).
    private var recognizer: SpeechRecognizer? = null
    val speechRecognizer: SpeechRecognizer
        get() = recognizer ?: SpeechRecognizer.createSpeechRecognizer(context).also { recognizer = it }

    var callback: SpeechListener? = null

    /**
     * Stored with hyphens turned into spaces, so "wake-up" is held as "wake up".
     */
    var keyword: String = ""

    private var alternatives: List<String> = emptyList()

    /**
     * Built once and reused for every start. It asks for at most three candidate transcripts in a
     * fixed US English locale.
     */
    private val recognizerIntent: Intent by lazy {
        Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_WEB_SEARCH
            )
            putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, context.packageName)
            putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 3)
            putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en_US")
        }
    }

    /**
     * Reports its outcome through onRecognitionError in both branches, SUCCESS included. It also
     * runs again after a timeout, which attaches the listener to the replacement recognizer.
     */
    fun checkAvailability() {
        if (SpeechRecognizer.isRecognitionAvailable(context)) {
            speechRecognizer.setRecognitionListener(this)

            callback?.onRecognitionError(Availability.SUCCESS)

        } else {
            callback?.onRecognitionError(Availability.UNAVAILABLE)
        }
    }

    fun startListening2(
        keyword: String?,
        alternatives: List<String>?,
        callback: SpeechListener
    ) {
        this.keyword = keyword?.replace("-", " ") ?: ""
        this.alternatives = alternatives?.map {
            it.replace("-", " ")
        } ?: emptyList()
        this.callback = callback

        // If the permission is already held, recognition starts at once; otherwise the launcher
        // callback starts it after a grant.
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            speechRecognizer.startListening(recognizerIntent.apply {
                // Inside apply, this is the raw parameter, not the hyphen-stripped field. The
                // extra stays on the shared intent for later starts.
                if (keyword != null) {
                    putExtra("android.speech.DETAILS", keyword)
                }
            })
        } else {
            permissionLauncher?.launch(Manifest.permission.RECORD_AUDIO)
        }
    }

    override fun onBeginningOfSpeech() {
        callback?.onBeginningOfSpeech()
    }

    override fun onBufferReceived(buffer: ByteArray) {
        callback?.onBufferReceived(buffer)
    }

    override fun onEndOfSpeech() {
        callback?.onEndOfSpeech()
    }

    /**
     * Network and busy errors only cancel the current session, and a speech timeout replaces the
     * recognizer. Every other code is only forwarded.
     */
    override fun onError(error: Int) {
        callback?.onError(error)

        when (error) {
            SpeechRecognizer.ERROR_NETWORK,
            SpeechRecognizer.ERROR_RECOGNIZER_BUSY,
            -> speechRecognizer.cancel()

            SpeechRecognizer.ERROR_SPEECH_TIMEOUT -> {
                // Speech timeout: reset the recognizer and check availability again
                speechRecognizer.destroy()
                // Clearing the field makes the speechRecognizer getter create a new instance, and
                // checkAvailability then registers this listener on it.
                recognizer = null

                checkAvailability()
            }
        }
    }

    override fun onEvent(eventType: Int, params: Bundle) {
        callback?.onResults(params)
    }

    override fun onPartialResults(partialResults: Bundle) {
        // Forwarded only when the bundle holds a transcript list.
        partialResults.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.let {
            callback?.onCandidates(it)
        }
    }

    override fun onReadyForSpeech(params: Bundle?) {
        callback?.onStart()
    }

    override fun onResults(results: Bundle) {

        val spokenWords = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
        val spokenWordsConfidenceScores =
            results.getFloatArray(SpeechRecognizer.CONFIDENCE_SCORES)

        // A null list skips everything here, including stopListening.
        if (spokenWords != null) {
            callback?.onScores(spokenWords, spokenWordsConfidenceScores)

            // Normalised the same way as the keyword and the alternatives, so both sides compare
            // hyphen-free.
            val spokenWordList = spokenWords.map {
                it.replace("-", " ")
            }

            // Check if the spoken word matches the keyword
            Logger.tag("LMS")
            Logger.log("Recognition check keyword $keyword with $spokenWordList")

            // Case is ignored, so spoken "Wake-up" becomes "Wake up" and matches the keyword "wake
            // up".
            val isKeywordDetected = spokenWordList.any {
                it.equals(keyword, ignoreCase = true)
            }

            isKeywordDetected.takeIf { it }?.let {
                // Handle the detection of the keyword
                callback?.onStop()
            } ?: run {
                // check with alternatives
                Logger.tag("LMS")
                Logger.log("Recognition check keyword $keyword with alternative words $spokenWordList")

                // Unlike the keyword check, this set intersection is case-sensitive and needs
                // whole-transcript equality, so spoken "Hey There" does not match the alternative
                // "hey there".
                val atLeastOneAlternativeFound =
                    (spokenWordList intersect alternatives.toSet()).isNotEmpty()

                atLeastOneAlternativeFound.takeIf { it }?.let {
                    Logger.tag("LMS")
                    Logger.log(
                        "Recognition onKeywordDetected"
                    )
                    callback?.onStop()
                } ?: run {
                    // Uses the unmodified first candidate with its hyphens kept, or an empty
                    // string when the list is empty.
                    val extractedWithNoKeyword =
                        spokenWords.firstOrNull() ?: ""

                    Logger.tag("LMS")
                    Logger.log(
                        "Recognition onKeywordNotDetected and show $extractedWithNoKeyword"
                    )

                    callback?.onPartialText(extractedWithNoKeyword)
                }
            }

            // Stop listening after recognition
            speechRecognizer.stopListening()

        }
    }

    /**
     * Passed straight through, so the listener receives every level update the recognizer sends.
     */
    override fun onRmsChanged(rmsdB: Float) {
        callback?.onRmsChanged(rmsdB)
    }
}
