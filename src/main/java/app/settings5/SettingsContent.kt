/*
 * Bundles a settings state and its callbacks into an object that is called like a composable and
 * passes everything to SettingsScreenContent; the state is fixed when the object is built.
 */
package app.settings5

import androidx.compose.runtime.Composable
import app.settings.model.SettingsItem

class SettingsContent(
    private val state: SettingsState,
    private val onItemSelected: (SettingsItem) -> Unit,
    private val onToggle: (Boolean) -> Unit,
    private val onBack: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        SettingsScreenContent(
            state = state,
            onItemSelected = onItemSelected,
            onToggle = onToggle,
            onBack = onBack,
        )
    }
}
