/*
 * Declares the playback operations the dialogue code relies on: a progress flow, audio data
 * routing, listener registration that returns a removable callback handle, position and duration
 * queries, and transport controls from play through release.
 */
package app.dialogue.player

import app.audio.AudioDataReceiver
import com.google.android.exoplayer2.Player
import dialogue.finish.PlayingStateListener
import kotlinx.coroutines.flow.Flow

interface SoundPlayer {

    fun progressFlow(): Flow<Float>

    fun setSource(listener: AudioDataReceiver.Listener?)

    fun addCallbackListener(callback: () -> Unit): CallbackListener

    fun addListener(listener: Player.Listener)

    fun getCurrentPosition(): Long

    fun getDuration(): Long

    fun isPlaying(): Boolean

    fun pause()

    fun play()

    fun release()

    fun removeListener(listener: Player.Listener)

    fun setPlaybackSpeed(speed: Float)

    fun stop()

}
