/*
 * Implements RecognizeAction by passing its arguments straight to PhraseAligner.align and
 * returning the possibly null result, on the calling thread with no dispatcher switch.
 */
package app.dialogue.analytics

import prinenex.PhraseAligner
import prinenex.model.RecognitionResult

class RecognizeUseCase(
    private val recognizeRepository: PhraseAligner,
) : RecognizeAction {
    override fun recognize(
        locale: String,
        recognizeResults: List<String>,
        words: FloatArray?
    ): RecognitionResult? {
        return recognizeRepository.align(
            locale,
            recognizeResults,
            words
        )
    }
}
