/*
 * Holds a Compose snippet for an animated-visibility scope that shows a snackbar saying the bug
 * report was sent, with its text taken from string resources.
 */
package app.wordset.training

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import components.MessageSnackbar
import org.letmespeak.R

object CydeLixComposables {
    val bugReportSentContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        MessageSnackbar(
            text = stringResource(R.string.grammar_report_bug_sent)
        )
    }
}
