/*
 * Holds a phrase as an ordered list of separately styled words.
 */
package dialogue2

data class DialogueColorfulText(
    val words: List<DialogueColorfulWord>
)
