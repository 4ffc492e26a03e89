package app.paywall.choose

import e0.z_2
import p0.k_2
import paywall2.PaywallCharacterItem

internal
class CharacterGridItemContent(
    private val item: PaywallCharacterItem,
    private val onItemClick: (PaywallCharacterItem) -> Unit,
    private val changed: Int
) : Function3<z_2, k_2, Int, Unit> {
    override fun invoke(item: z_2, composer: k_2, changed: Int) {
        if (((changed and 0x51) != 0x10) || !composer.i()) {
            // Bits 7–9 of the stored flags shift into bits 4–6, then 0x8 is added. For example,
            // 0x380 gives 0x78.
            CharacterItem(this.item, this.onItemClick, composer, 0x8 or (this.changed shr 0x3 and 0x70))
        } else {
            composer.E()
        }
    }
}
