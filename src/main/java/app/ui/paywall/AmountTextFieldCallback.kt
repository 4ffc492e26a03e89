/*
 * Handles an amount field action by calling k(false) on focusManager and hiding any keyboard, then
 * runs onDone unless skipCallback is true.
 */
package app.ui.paywall

import androidx.compose.ui.platform.j3_2
import k0.u0_2

internal class AmountTextFieldCallback(
    private val focusManager: d1.i,
    private val keyboard: j3_2?,
    private val skipCallback: Boolean,
    private val onDone: () -> Unit,
) : (u0_2) -> Unit {
    override fun invoke(amountTextField: u0_2) {
        focusManager.k(false)
        keyboard?.hide()
        if (!skipCallback) {
            onDone()
        }
    }
}
