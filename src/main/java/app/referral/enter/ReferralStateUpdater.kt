/*
 * Callback that copies the boolean from a() of each d1.u_2 it receives into enabledState.
 */
package app.referral.enter

import androidx.compose.runtime.MutableState

class ReferralStateUpdater(
    private val enabledState: MutableState<Boolean>,
) : (d1.u_2) -> Unit {

    override fun invoke(state: d1.u_2) {
        enabledState.value = state.a()
    }
}
