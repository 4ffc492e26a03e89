package app.throttle

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.semantics.Role

/**
 * Clickable with no indication whose clicks go through a [ClickThrottler]. The throttler and the
 * interaction source are remembered, so later passes keep the last-click time.
 */
fun Modifier.clickableSingle(
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    onClick: () -> Unit
): Modifier = composed {
    val throttler = remember { ClickThrottler() }
    clickable(
        remember { MutableInteractionSource() },
        null,
        enabled,
        onClickLabel,
        role,
        ThrottledAction(throttler, onClick)
    )
}
