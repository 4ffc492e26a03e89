package app.notenoughenergy

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Renders the energy count again with the captured arguments.
 */
internal class EnergySheetContentUpdater(
    private val tag: Int,
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        // Both captured values are passed through unchanged.
        EnergyCount(tag, modifier)
    }
}
