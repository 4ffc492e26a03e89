/*
 * Adapts the player held by an AudioPlayer to the SoundPlayer interface for dialogue playback.
 * Commands and state queries wrap the player call in runBlocking on the provider's main-immediate
 * dispatcher, so they return only once the player has acted. Listener registration goes straight
 * to the player on the calling thread. Progress is a cold flow that polls position against
 * duration, and setSource routes audio data to a listener through the holder's receiver.
 */
package app.dialogue.player

import app.audio.AudioDataReceiver
import app.audio.AudioPlayer
import com.google.android.exoplayer2.Player
import dialogue.finish.PlayingStateListener
import dispatchers.DispatcherProvider
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.runBlocking

class DialogSoundPlayer(
    private val playerHolder: AudioPlayer,
    private val dispatcherProvider: DispatcherProvider,
) : SoundPlayer {

    /**
     * Each collector gets its own endless polling loop that stops only when its collection is
     * cancelled; for example, position 1500 ms and duration 6000 ms emit 0.25, repeated about
     * every 15 ms.
     */
    override fun progressFlow(): Flow<Float> = flow {
        while (true) {
            val progress = (playerHolder.player.currentPosition / playerHolder.player.duration.toDouble()).toFloat()
            emit(progress)
            delay(15)
        }
    }.flowOn(dispatcherProvider.main)

    override fun setSource(listener: AudioDataReceiver.Listener?) {
        playerHolder.audioDataReceiver.listener = listener
    }

    /**
     * The wrapper is handed to the player's addListener, so the returned object can later be
     * passed to removeListener.
     */
    override fun addCallbackListener(callback: () -> Unit): CallbackListener {
        val callbackListener = CallbackListener(callback)
        playerHolder.player.addListener(callbackListener)
        return callbackListener
    }

    override fun addListener(listener: Player.Listener) = playerHolder.player.addListener(listener)

    // Player calls below block the caller until they have run on the provider's dispatcher.
    override fun getCurrentPosition(): Long = runBlocking(dispatcherProvider.mainImmediate) { playerHolder.player.currentPosition }

    override fun getDuration(): Long = runBlocking(dispatcherProvider.mainImmediate) { playerHolder.player.duration }

    override fun isPlaying(): Boolean = runBlocking(dispatcherProvider.mainImmediate) { playerHolder.player.isPlaying }

    override fun pause() = runBlocking(dispatcherProvider.mainImmediate) { playerHolder.player.pause() }

    override fun play() = runBlocking(dispatcherProvider.mainImmediate) {
        playerHolder.player.prepare()

        // Once playback has ended, play alone would not restart it, so the player first seeks back
        // to the default position of the first item.
        if (playerHolder.player.playbackState == Player.STATE_ENDED) {
            playerHolder.player.seekToDefaultPosition(0)
        }

        playerHolder.player.play()
    }

    override fun release() = runBlocking(dispatcherProvider.mainImmediate) { playerHolder.player.release() }

    override fun removeListener(listener: Player.Listener) = playerHolder.player.removeListener(listener)

    override fun setPlaybackSpeed(speed: Float) = runBlocking(dispatcherProvider.mainImmediate) { playerHolder.player.setPlaybackSpeed(speed) }

    override fun stop() = runBlocking(dispatcherProvider.mainImmediate) { playerHolder.player.stop() }
}
