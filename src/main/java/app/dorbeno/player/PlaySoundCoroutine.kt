package app.dorbeno.player

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ExoPlayer

class PlaySoundCoroutine(
    private val player: DorbenoPlayer,
    private val uri: String,
) {
    suspend operator fun invoke() {
        // the previous player is replaced below, so it is always freed first
        player.player?.release()
        // A new player is built for every sound.
        player.player = ExoPlayer.Builder(player.context).build()
        val mediaItem = MediaItem.fromUri(uri)
        player.player?.setMediaItem(mediaItem)
        player.player?.playWhenReady = true
        // With playWhenReady already set, preparing starts playback once the media is ready.
        player.player?.prepare()
    }
}
