/*
 * Wraps composable content in a Material light theme whose colors are taken from AppColors, so
 * everything inside reads them through MaterialTheme.colors.
 */
package app.ui.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import colors.AppColors

object ThemedContainer {
    /**
     * The opt-in is required because LocalOverscrollConfiguration is an experimental foundation
     * API.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun ThemedContent(content: @Composable () -> Unit) {
        // Colors not set here, such as primaryVariant, secondaryVariant, onSecondary and onError,
        // keep their lightColors defaults rather than AppColors values.
        MaterialTheme(
            colors = lightColors(
                primary = AppColors.primary,
                onPrimary = AppColors.onPrimary,
                secondary = AppColors.accent,
                background = AppColors.background,
                surface = AppColors.surface,
                onSurface = AppColors.onSurface,
                onBackground = AppColors.textPrimary,
                error = AppColors.error,
            )
        ) {
            // Inside the theme, the overscroll glow is switched off for everything in content.
            CompositionLocalProvider(
                LocalOverscrollConfiguration provides null,
                content = content
            )
        }
    }
}
