/*
 * Wraps button content in a centered Box at least buttonSize wide and high, styled with the
 * theme's button text style.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Centered content container with the button's minimum size, using the button text style.
 */
@Composable
internal fun ContentHost(
    content: @Composable () -> Unit
) {
    val parsedFontFamily = MaterialTheme.typography.button
    // Text inside content uses this style unless it sets its own.
    ProvideTextStyle(parsedFontFamily) {
        // The minimum is only a floor: a 24 dp icon sits centered in a 40 dp box, while longer
        // text widens it.
        Box(
            modifier = Modifier
                .defaultMinSize(minWidth = ActionButton.buttonSize, minHeight = ActionButton.buttonSize),
            contentAlignment = Alignment.Companion.Center,
        ) {
            content.invoke()
        }
    }
}
