/*
 * Replaces the characters list in state with the list carried by a successful result; the cast
 * fails with ClassCastException for any other result variant.
 */
package app.paywall.choose

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import paywall.PaywallChooseCharacterState
import paywall2.PaywallCharacterItem
import result.ActivateResult

class ProductsReducer(
    val products: ActivateResult<List<PaywallCharacterItem>>,
) : (SimpleContext<PaywallChooseCharacterState>) -> PaywallChooseCharacterState {
    override fun invoke(scope: SimpleContext<PaywallChooseCharacterState>): PaywallChooseCharacterState {
        return scope.state.copy(characters = (products as ActivateResult.Success<List<PaywallCharacterItem>>).value)
    }
}
