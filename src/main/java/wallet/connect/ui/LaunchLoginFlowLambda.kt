package wallet.connect.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import m0.i4_2
import org.orbitmvi.orbit.syntax.simple.intent

internal class LaunchLoginFlowLambda(private val scope: CoroutineScope,
                             private val hostState: i4_2,
                             private val fragment: ConnectWalletFragment
) : () -> Unit {
    override fun invoke(){
        // hostState.b() completes before the intent is posted, so the login flow starts only after
        // it.
        scope.launch {
            hostState.b()
            with(fragment.viewModel) {
                intent(transformer = LoginGoogleCoroutine(this))
            }
        }
    }
}
