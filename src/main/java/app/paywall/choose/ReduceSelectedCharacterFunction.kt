/*
 * Builds the next choose-character state from a wallet balance result: the state is copied with
 * only isProgress changed, taken from the result read as ActivateResult.Loading.
 */
package app.paywall.choose

import app.wallet.model.WalletBalanceModel
import orbit.syntax.ReduceScope
import paywall.PaywallChooseCharacterState
import result.ActivateResult

internal class ReduceSelectedCharacterFunction(
    private val result: ActivateResult<WalletBalanceModel>
) :
    Function1<ReduceScope<PaywallChooseCharacterState>, PaywallChooseCharacterState> {
    override fun invoke(
        it: ReduceScope<PaywallChooseCharacterState>
    ): PaywallChooseCharacterState = it.state.copy(isProgress = (result as ActivateResult.Loading).isLoading)
}
