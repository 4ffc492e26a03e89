package app.paywall.choose

import androidx.compose.ui.platform.s3_2
import p0.k_2
import paywall.PaywallChooseCharacterState
import paywall2.PaywallCharacterItem

internal
class PaywallChooseScreenContentFunction(
    private val state: PaywallChooseCharacterState,
    private val onContinue: () -> Unit,
    private val onItemClick: (PaywallCharacterItem) -> Unit,
    private val onClose: () -> Unit,
    private val changed: Int
) : Function2<k_2, Int, Unit> {
    /**
     * The incoming changed value is unused. The stored flags with bit 0 set go on with all
     * captured callbacks.
     */
    override fun invoke(composer: k_2, changed: Int) {
        PaywallChooseScreenContent(state, onContinue, onItemClick, onClose, composer, s3_2.i(this.changed or 0x1))
    }
}
