package pvp.competition.settings

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.ui.FlagIcon

/**
 * Shows only the flag icon; the animation scope receiver goes unused.
 */
val composableContent: @Composable (AnimatedVisibilityScope.() -> Unit) = {
    FlagIcon()
}
