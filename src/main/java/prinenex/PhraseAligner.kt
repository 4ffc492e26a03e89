/*
 * Declares how one target phrase is aligned against several recognized variants, each with an
 * optional score.
 */
package prinenex

import prinenex.model.RecognitionResult

interface PhraseAligner {
    fun align(phrase: String, recognizeResults: List<String>, scores: FloatArray?): RecognitionResult?
}
