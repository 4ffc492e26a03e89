/*
 * Turns a list of URI strings into one concatenated source on a new AudioPlayer, then prepares it
 * and wraps it as a DialogSoundPlayer that uses DialogPlayer's dispatchers. Each URI becomes its
 * own progressive source, added in list order, and all of them share one data-source factory.
 */
package app.dialogue.player

import android.os.Handler
import app.audio.AudioDataReceiver
import app.audio.AudioPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.BaseMediaSource
import com.google.android.exoplayer2.source.ConcatenatingMediaSource2
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSource

class CreatePlaylistPlayer(
    private val dialogPlayer: DialogPlayer,
    private val uris: List<String>
) {
    fun create(): DialogSoundPlayer {
        val audioPlayer = AudioPlayer(dialogPlayer.context, AudioDataReceiver())
        val items = uris.map { MediaItem.fromUri(it) }
        val factory = DefaultDataSource.Factory(audioPlayer.context)
        val builder = ConcatenatingMediaSource2.Builder()
        for (item in items) {
            val source: BaseMediaSource = ProgressiveMediaSource.Factory(factory).createMediaSource(item)
            // Handler() binds to the calling thread's looper, so create must run on a looper
            // thread; DialogPlayer calls it on the main dispatcher.
            source.addEventListener(Handler(), audioPlayer)
            // 2L is the placeholder duration in ms that is reported until the source's real
            // duration is known.
            builder.add(source, 2L)
        }
        val playlist = builder.build()
        audioPlayer.player.setMediaSource(playlist)
        audioPlayer.player.prepare()
        return DialogSoundPlayer(audioPlayer, dialogPlayer.dispatchers)
    }
}
