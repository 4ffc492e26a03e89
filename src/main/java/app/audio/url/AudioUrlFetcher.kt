package app.audio.url

import app.dialogue.cache.AudioFetcher
import app.dialogue.player.DialogPlayer
import app.dialogue.player.SoundPlayer
import dispatchers.DispatcherProvider

/**
 * A player for an audio file the app already holds (the chatbot's replies, the device's speech),
 * built by [player], whose fetcher hands the file's path on as is.
 */
class AudioUrlFetcher(
    val dispatchers: DispatcherProvider,
    private val player: DialogPlayer,
) {
    fun fetchPlayer(uri: String): SoundPlayer = player.createPlayer(uri)
}

/** The fetcher of [AudioUrlFetcher]'s player: the files are already on the device. */
class LocalAudioFiles : AudioFetcher {
    override suspend fun download(url: String) = Unit

    override fun getLocalUrl(url: String): String = url
}
