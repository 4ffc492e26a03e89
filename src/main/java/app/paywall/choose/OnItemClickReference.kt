/*
 * Turns a grid item click into a collectLatestIn block on the view model that builds an
 * ItemClickCoroutine from the clicked item.
 */
package app.paywall.choose

import com.example.englishapp.feature.paywall.choose.view.PaywallChooseCharacterViewModel
import orbit.syntax.collectLatestIn
import paywall2.PaywallCharacterItem

internal
class OnItemClickReference(private val model: PaywallChooseCharacterViewModel) : (PaywallCharacterItem) -> Unit {
    override fun invoke(item: PaywallCharacterItem) {
        model.collectLatestIn { ItemClickCoroutine(item) }
    }
}
