/*
 * A function object that writes each size it receives into the given mutable state, so readers of
 * that state see the latest size.
 */
package app.chatbot.dialogue2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize

internal class SizeStateSetter(private val sizeState: MutableState<IntSize>) : (IntSize) -> Unit {
    override fun invoke(size: IntSize) {
        sizeState.value = size
    }
}
