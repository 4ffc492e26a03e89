package app.notenoughenergy

import androidx.compose.runtime.Composable
import app.components.EnergyDescription

/**
 * Content slot that shows the energy description for the captured values.
 */
internal class ContentLambda(
    private val tag: Int,
    private val modifier: String,
) {
    @Composable
    operator fun invoke() {
        // Both captured values are passed through unchanged.
        EnergyDescription(tag, modifier)
    }
}
