package app.activityresult

import activitytracking.ActivityProvider
import androidx.activity.ComponentActivity
import keyword.speech.KeywordRecognizer
import speech.SpeechListener

class ActivityLauncher(
    private val activityProvider: ActivityProvider,
) {
    private var launcher: KeywordRecognizer? = null

    fun launch(
        callback: SpeechListener,
        extraText: String?,
    ) {
        // Any earlier recognizer is torn down first, so only one listens at a time.
        reset()
        // Throws IllegalStateException when no activity is current.
        val activity = checkNotNull(activityProvider.currentActivity())
        launcher = KeywordRecognizer(activity, (activity as ComponentActivity).activityResultRegistry)
        launcher?.run {
            checkAvailability()
            startListening2(keyword = extraText, alternatives = null, callback = callback)
        }
    }


    fun reset() {
        launcher?.run {
            // The callback is cleared before stopping, so nothing is delivered to the old
            // listener.
            callback = null
            speechRecognizer.run {
                stopListening()
                cancel()
                destroy()
            }
        }
    }
}
