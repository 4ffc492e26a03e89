/*
 * Recovers from a paywall failure by starting a refresh as its own intent on the view model, then
 * posting an event that shows the common error dialog with the caught error.
 */
package app.paywall.choose

import com.example.englishapp.feature.paywall.choose.view.PaywallChooseCharacterViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import paywall.PaywallChooseCharacterState
import paywall.PaywallEvent

class HandleErrorCoroutine(
    val viewModel: PaywallChooseCharacterViewModel,
    val error: Throwable
) : suspend (SimpleSyntax<PaywallChooseCharacterState, PaywallEvent>) -> Unit {
    override suspend fun invoke(store: SimpleSyntax<PaywallChooseCharacterState, PaywallEvent>) {
        viewModel.intent { RefreshCoroutine(viewModel) }
        store.postSideEffect(PaywallEvent.ShowCommonErrorDialog(error))
    }
}
