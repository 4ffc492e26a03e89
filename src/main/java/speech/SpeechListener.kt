/*
 * Callbacks for a speech recognition session: readiness, audio level, partial and final text,
 * candidates with scores, errors, and start and stop.
 */
package speech

import android.os.Bundle
import app.status.Availability

interface SpeechListener {
    fun onBufferReceived(ba: ByteArray)
    fun onReadyForSpeech()
    fun onBeginningOfSpeech()
    fun onRmsChanged(rmsdB: Float)
    fun onError(error: Int)
    fun onResults(bundle: Bundle)
    fun onPartialText(text: String)
    fun onCandidates(candidates: ArrayList<String>)
    fun onScores(candidates: ArrayList<String>, scores: FloatArray?)
    fun onSpeechStopped()
    fun onEndOfSpeech()
    fun onStart()
    fun onStop()
    fun onRecognitionError(error: Availability)
}
