package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Draws nothing.
 */
internal val NullScopeContent: @Composable RowScope.() -> Unit = {}
