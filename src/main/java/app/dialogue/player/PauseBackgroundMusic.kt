/*
 * Pauses DialogPlayer's stored music player if there is one; otherwise it does nothing.
 */
package app.dialogue.player

class PauseBackgroundMusic(
    private val dialogPlayer: DialogPlayer
) {
    fun run() {
        dialogPlayer.player?.pause()
    }
}
