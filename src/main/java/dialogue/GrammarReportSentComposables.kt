/*
 * Holds a snackbar content lambda, run inside an animated visibility scope, that shows the message
 * saying the grammar bug report was sent.
 */
package dialogue

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.letmespeak.R
import app.ui.snackbar.MessageSnackbar

internal object GrammarReportSentComposables {
    val animatedVisibilityContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        MessageSnackbar(stringResource(R.string.grammar_report_bug_sent))
    }
}
