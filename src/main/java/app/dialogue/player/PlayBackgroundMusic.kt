/*
 * Starts looping background music through DialogPlayer's single stored player. It does nothing
 * when music is disabled or the player is already playing, resumes a paused player, and otherwise
 * builds and stores a new one.
 */
package app.dialogue.player

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player

class PlayBackgroundMusic(
    private val dialogPlayer: DialogPlayer,
    private val uri: String
) {
    fun run() {
        if (!dialogPlayer.preferences.isMusicEnabled())
            return
        val current = dialogPlayer.player
        if (current != null && current.isPlaying)
            return
        val existingPlayer = dialogPlayer.player
        // A stored player keeps its original item, so a different uri is ignored once a player
        // exists.
        if (existingPlayer != null) {
            existingPlayer.play()
        } else {
            val item = MediaItem.fromUri(uri)
            val newPlayer = ExoPlayer.Builder(dialogPlayer.context).build()
                .apply {
                    setMediaItem(item)
                    setRepeatMode(Player.REPEAT_MODE_ONE)
                    setPlayWhenReady(true)
                    prepare()
                }
            dialogPlayer.player = newPlayer
        }
    }
}
