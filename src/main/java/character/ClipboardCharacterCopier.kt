/*
 * Fulfils CharacterIdCopier by writing the given ID to the platform clipboard under a fixed label.
 */
package character

import app.platform.Clipboard

/**
 * Implementation of character ID copying using Clipboard.
 */
class ClipboardCharacterCopier(
    private val clipboardService: Clipboard
) : CharacterIdCopier {
    
    override fun copyCharacterId(characterId: String) {
        clipboardService.writeClipboardText(
            label = "character_id",
            text = characterId
        )
    }
}
