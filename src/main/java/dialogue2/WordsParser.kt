package dialogue2

/**
 * The style types of a phrase's coloured words.
 */
object WordsParser {
    enum class WordStyleType { Recognized, Suggested, TranslationHighlighted }
}
