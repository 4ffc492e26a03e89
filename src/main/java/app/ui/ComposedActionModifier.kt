package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.semantics.Role

/**
 * Clickable with no indication. The interaction source is remembered once per composition slot;
 * the clickable itself is rebuilt on each pass.
 */
fun Modifier.noRippleClick(
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    onClick: () -> Unit
): Modifier = composed {
    clickable(remember { MutableInteractionSource() }, null, enabled, onClickLabel, role, onClick)
}
