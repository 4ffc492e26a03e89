/*
 * Plays the countdown timer sound on the view model's backup player when music is enabled.
 */
package app.pvp.socket

import android.media.MediaPlayer
import com.example.englishapp.feature.pvp.game.view.PvpGameViewModel
import org.letmespeak.R

class CountdownSoundHandler(
    private val viewModel: PvpGameViewModel
) {

    suspend fun invoke() {
        val players = viewModel.mediaPlayers
        if (players.settings.isMusicEnabled()) {
            // A player that is still playing is left alone, so repeated calls don't overlap the
            // sound; a null player counts as not playing.
            if (players.backupPlayer?.isPlaying != true) {
                players.backupPlayer?.release()
                val backupPlayer = MediaPlayer.create(players.context, R.raw.pvp_timer)
                backupPlayer.start()
                players.backupPlayer = backupPlayer
            }
        }
    }
}
