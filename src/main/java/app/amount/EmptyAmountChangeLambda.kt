/*
 * Reusable no-op for keyboard action callbacks such as onDone.
 */
package app.amount

import androidx.compose.foundation.text.KeyboardActionScope

internal object EmptyAmountChangeLambda : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {}
}
