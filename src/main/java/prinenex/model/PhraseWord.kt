package prinenex.model

/**
 * One word of a phrase with its recognition score and the other spellings it may stand for.
 */
data class PhraseWord(
    val word: String,
    val score: Float,
    val adjustments: List<String>,
)
