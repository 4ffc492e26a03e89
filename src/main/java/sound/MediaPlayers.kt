/*
 * Plays raw sound resources as one-shot clips and also holds three optional player fields.
 */
package sound

import android.content.Context
import android.media.MediaPlayer
import androidx.annotation.RawRes
import app.settings4.MusicSettingsGate

class MediaPlayers(
    val context: Context,
    val settings: MusicSettingsGate
) {
    var backupPlayer: MediaPlayer? = null
    var player: MediaPlayer? = null
    var backgroundPlayer: MediaPlayer? = null

    fun play(@RawRes resId: Int) {
        val player = MediaPlayer.create(context, resId)
        // Each clip releases itself when it finishes. This local player shadows the field, which
        // stays unset.
        player.setOnCompletionListener {
            it.release()
        }
        player.start()
    }
}
