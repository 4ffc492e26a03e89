package app.swap

import androidx.compose.foundation.text.KeyboardActionScope as u0_2

// Keeps the amount text field state as it is created.
object AmountFieldStateObserver : (u0_2) -> Unit {
    /**
     * The body is empty: the state is received and discarded.
     */
    override fun invoke(state: u0_2) {
    }
}
