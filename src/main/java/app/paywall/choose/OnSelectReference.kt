/*
 * Answers the call by posting PaywallEvent.ShowClosed as a side effect from a collectLatestIn
 * block on the view model; no state changes.
 */
package app.paywall.choose

import com.example.englishapp.feature.paywall.choose.view.PaywallChooseCharacterViewModel
import orbit.syntax.collectLatestIn
import orbit.syntax.postSideEffect
import paywall.PaywallEvent

internal
class OnSelectReference(private val model: PaywallChooseCharacterViewModel) : () -> Unit {
    override fun invoke() {
        model.collectLatestIn {
            postSideEffect(PaywallEvent.ShowClosed)
        }
    }
}
