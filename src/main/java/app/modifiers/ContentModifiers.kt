package app.modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

/**
 * Modifiers shared by content screens.
 */
object ContentModifiers {
    /** Fades the content behind the lost-connection banner. */
    val connectionLost: Modifier = Modifier.alpha(0.2f)
}
