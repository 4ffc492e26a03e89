package mnemonic

/**
 * Maps a [Char] to a [String]; equivalent to simply calling [Char.toString]
 */
object CharacterToStringMapper : (Char) -> String {

    /**
     * Maps [Char] to [String] by calling [Char.toString]
     */
    override fun invoke(character: Char): String = character.toString()
}
