package app.paywall.choose

import androidx.compose.ui.platform.s3_2
import p0.k_2
import paywall2.PaywallCharacterItem

internal
class CharacterItemContentFunction(
    private val item: PaywallCharacterItem,
    private val onClick: (PaywallCharacterItem) -> Unit,
    private val changed: Int
) : Function2<k_2, Int, Unit> {
    /**
     * The incoming changed argument is ignored. The stored flags are passed on instead, with bit 0
     * forced on.
     */
    override fun invoke(composer: k_2, changed: Int) {
        val changed1 = s3_2.i(this.changed or 0x1)
        CharacterItem(item, onClick, composer, changed1)
    }
}
