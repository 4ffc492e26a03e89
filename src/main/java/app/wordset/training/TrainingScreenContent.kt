package app.wordset.training

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import trainingmvi.CydeLixState

@Composable
fun TrainingScreenContent(wordSetState: CydeLixState) {
    // Content shows while messageSent is true; each fade is combined with a second transition
    // on enter and on exit.
    AnimatedVisibility(
        visible = wordSetState.messageSent,
        modifier = Modifier.fillMaxWidth().statusBarsPadding(),
        enter = fadeIn() + expandVertically(),
        exit = fadeOut() + shrinkVertically(),
        content = CydeLixComposables.bugReportSentContent
    )
}
