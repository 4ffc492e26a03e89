/*
 * Composable entry that renders the character choice paywall screen with the fragment's view
 * model.
 */
package app.paywall.choose

import androidx.compose.runtime.Composable

internal class PaywallChooseContent(
    private val fragment: PaywallChooseCharacterFragment
) {
    @Composable
    operator fun invoke() {
        PaywallChooseCharacterScreen(fragment.viewModel)
    }
}
