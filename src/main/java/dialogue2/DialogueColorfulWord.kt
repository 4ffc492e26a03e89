/*
 * Pairs one word's text with the style type that picks its color.
 */
package dialogue2

data class DialogueColorfulWord(
    val word: String,
    val type: WordsParser.WordStyleType
)
