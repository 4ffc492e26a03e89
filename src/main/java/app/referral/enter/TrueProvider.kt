/*
 * Singleton factory that returns a new Compose MutableState set to true on each call.
 */
package app.referral.enter

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object TrueProvider : () -> MutableState<Boolean> {

    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(true)
    }
}
