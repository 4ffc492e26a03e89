/*
 * Supplies a composable lambda, run inside an animated-visibility scope, that passes the localized
 * bug-report-sent message to MessageSnackbar.show.
 */
package app.ui.feedback

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.letmespeak.R

object FeedbackComposables {
    val reportSentComposable: @Composable AnimatedVisibilityScope.() -> Unit =
        { MessageSnackbar.show(stringResource(R.string.grammar_report_bug_sent)) }
}
