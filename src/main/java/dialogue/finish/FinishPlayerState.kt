/*
 * Snapshot of finish-screen playback: the playing flag, the duration text and the latest waveform
 * samples.
 */
package dialogue.finish

data class FinishPlayerState(
    val isPlayingSound: Boolean,
    val soundDuration: String,
    val visualizerBytes: ShortArray?
)
