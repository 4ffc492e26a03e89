package character

/**
 * Interface for copying character IDs to clipboard.
 */
interface CharacterIdCopier {
    /**
     * Puts the given id on the clipboard; how is left to implementations.
     */
    fun copyCharacterId(characterId: String)
}
