/*
 * Implements AudioPlayer, holding a context, a music settings gate and an optional MediaPlayer.
 */
package audio

import android.content.Context
import android.media.MediaPlayer
import app.settings4.MusicSettingsGate

class SpeechAudioPlayer(
    val context: Context,
    val listener: MusicSettingsGate
) : AudioPlayer {
    var player: MediaPlayer? = null
}
