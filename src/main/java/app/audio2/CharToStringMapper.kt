/*
 * Function object that turns a character into its one-character string, 'a' to "a".
 */
package app.audio2

object CharToStringMapper : (Char) -> String {
    override fun invoke(char: Char): String {
        return char.toString()
    }

}
