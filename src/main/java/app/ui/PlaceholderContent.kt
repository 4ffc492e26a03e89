package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Has no content of its own.
 */
internal val PlaceholderContent: @Composable RowScope.() -> Unit = {}
