package app.dialogue.player

/**
 * The app's sound player: dialogue phrases, playlists, background music and the short UI sounds.
 */
interface PlayerContract {
    fun createPlayer(fileName: String): SoundPlayer

    fun playRecognitionTap()

    fun createPlayerWithPlaylist(urls: List<String>): SoundPlayer

    fun playBackgroundMusic(uri: String)

    fun pauseBackgroundMusic()

    fun playFail()

    fun playSuccessTraining()
}
