package app.wordset.training

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import diagnostics.m2_2
import trainingstate.WordSetState

@Composable
fun TrainingScreenContent(wordSetState: WordSetState) {
    // Content shows while isContentVisible is true; each fade is combined with a second transition
    // on enter and on exit.
    AnimatedVisibility(
        visible = wordSetState.isContentVisible,
        modifier = m2_2.a(m2_2.d(Modifier)),
        enter = fadeIn() + w.g0_2.l(),
        exit = fadeOut() + w.g0_2.m(),
        content = CydeLixComposables.animatedContent
    )
}
