package dialogue.finish

import androidx.compose.runtime.MutableState
import app.dialogue.player.SoundPlayer
import com.example.englishapp.feature.dialogue.start.view.DialogueViewModel

// Resumes a paused player and notifies the view model, otherwise pauses it.
fun PlaybackToggleEffect(
    viewModel: DialogueViewModel,
    playerState: MutableState<SoundPlayer?>
) {
    val player = playerState.value

    // A null player fails this check and takes the pause branch, where the safe call does nothing.
    if (player?.isPlaying() == false) {
        playerState.value?.play()
        viewModel.onPlayFinalDialogueClick()
    } else {
        playerState.value?.pause()
    }
}
