package app.paywall.choose

import com.example.englishapp.feature.paywall.choose.view.PaywallChooseCharacterViewModel
import app.support.functional.l_2
import orbit.syntax.collectLatestIn
import paywall2.PaywallCharacterItem

internal
/**
 * The arity 1 given to l_2 matches the single PaywallCharacterItem parameter in the signature
 * string. Change both together.
 */
class OnItemClickReference(model: PaywallChooseCharacterViewModel) :
    l_2(
        1,
        model,
        PaywallChooseCharacterViewModel::class.java,
        "onItemClick",
        "onItemClick(Lcom/example/englishapp/feature/paywall/choose/view/model/PaywallCharacterItem;)V",
        0
    ), Function1<PaywallCharacterItem, Unit> {
    override fun invoke(item: PaywallCharacterItem) {
        val model = this.d as PaywallChooseCharacterViewModel
        collectLatestIn(model, ItemClickCoroutine(item))
    }
}
