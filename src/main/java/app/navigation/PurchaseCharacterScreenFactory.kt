package app.navigation

import androidx.core.os.bundleOf
import app.character.purchase2.PurchaseCharacterFragment
import app.purchase.PopupSource
import app.purchase.PurchaseCharacterArg
import screen.ScreenCreator

class PurchaseCharacterScreenFactory(
    private val state: PopupSource,
) : ScreenCreator {
    override fun create(contextSources: Any): Any {
        // The PopupSource is bundled as given; PurchaseCharacterArg must be Parcelable or
        // Serializable for bundleOf.
        val arg = PurchaseCharacterArg(state)
        return PurchaseCharacterFragment().apply {
            arguments = bundleOf("arg_purchase_character" to arg)
        }
    }
}
