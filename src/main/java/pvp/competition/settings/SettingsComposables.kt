package pvp.competition.settings

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.ui.FlagLoadingOverlay
import org.letmespeak.R

/**
 * Shows only the flag icon; the animation scope receiver goes unused.
 */
val composableContent: @Composable (AnimatedVisibilityScope.() -> Unit) = {
    FlagLoadingOverlay()
}

/** The city drawn over the settings screen's evening sky. */
val sceneItems = listOf(R.drawable.ic_city)
