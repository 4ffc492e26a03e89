package prinenex.model

/**
 * The best alignment of a phrase with what was heard: success when every word of the phrase was
 * matched; the words heard and the phrase's words, each marked matched or not.
 */
data class RecognitionResult(
    val isSuccess: Boolean,
    val matchCount: Int?,
    val spokenWords: List<ScoredWord>,
    val words: List<ScoredWord>,
)
