/*
 * Asks the view to open the attachment picker through a side effect, and leaves the state
 * unchanged.
 */
package app.support.write2

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import app.support.contract.WriteMessageSideEffect
import app.support.contract.WriteMessageState

suspend fun SimpleSyntax<WriteMessageState, WriteMessageSideEffect>.onAttach() {
    postSideEffect(WriteMessageSideEffect.OpenAttachPicker)
}
