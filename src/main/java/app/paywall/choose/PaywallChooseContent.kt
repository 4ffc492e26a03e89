package app.paywall.choose

import androidx.compose.runtime.Composer

class PaywallChooseContent(
    private val fragment: PaywallChooseCharacterFragment
) : (Composer, Int) -> Unit {
    /**
     * Reads fragment.viewModel at composition time, so the view model must already be available by
     * then.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed since the last composition: skip this group
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            PaywallChooseCharacterScreen(fragment.viewModel, composer, 0x8)
        }
    }
}
