/*
 * Opens the purchase-character screen. Each create call wraps the popup source in a
 * PurchaseCharacterArg and returns a fresh PurchaseCharacterFragment with it under one key.
 */
package app.navigation

import androidx.core.os.bundleOf
import app.character.purchase2.PurchaseCharacterFragment
import app.purchase.PopupSource
import app.purchase.PurchaseCharacterArg
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import screens.ScreenCreator

class PurchaseCharacterScreenFactory(
    private val state: PopupSource,
) : ScreenCreator<FragmentFactory, Fragment> {
    override fun create(contextSources: FragmentFactory): Fragment {
        val arg = PurchaseCharacterArg(state)
        return PurchaseCharacterFragment().apply {
            arguments = bundleOf("arg_purchase_character" to arg)
        }
    }
}
