package audio

/**
 * A screen's own background-sound player, as a view model holds it; the screens cast it back to
 * [SpeechAudioPlayer] to reach its MediaPlayer.
 */
interface AudioPlayer
