package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Toolbar slot filler: a 64 dp wide spacer over the full height.
 */
internal val ToolbarContent: @Composable RowScope.() -> Unit = {
    Spacer(Modifier.fillMaxHeight().width(64.dp))
}
