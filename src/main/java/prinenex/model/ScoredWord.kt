package prinenex.model

/**
 * One word of an aligned phrase, and whether it was matched.
 */
data class ScoredWord(
    val word: String,
    val score: Float,
    val isCorrect: Boolean,
)
