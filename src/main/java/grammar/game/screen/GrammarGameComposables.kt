/*
 * Keeps three composable lambdas, created once with the object, used as animated-visibility
 * content: a connection dialog, a loading overlay and a snackbar showing the report-sent string.
 */
package grammar.game.screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.pvp.connection.showPoorConnectionDialog
import components.MessageSnackbar
import app.ui.FlagLoadingOverlay
import org.letmespeak.R

internal object GrammarGameComposables {
    /**
     * Both callbacks are do-nothing singletons, so dismissing or showing the dialog changes no
     * state here.
     */
    val visibilityBodyContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        showPoorConnectionDialog(
                onDismiss = NoOpUnitFunction,
                onShowDialog = NoOpUnitAction,
            )
    }

    val visibilityReadRuleContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        FlagLoadingOverlay()
    }

    val visibilityReportSentContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        MessageSnackbar(
            text = stringResource(R.string.grammar_report_bug_sent),
        )
    }
}
