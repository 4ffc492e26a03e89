/*
 * Declares a recognition call that takes a locale, candidate strings and an optional float array.
 */
package app.dialogue.analytics

import prinenex.model.RecognitionResult

interface RecognizeAction {
    fun recognize(
        locale: String,
        recognizeResults: List<String>,
        words: FloatArray?,
    ): RecognitionResult?
}
