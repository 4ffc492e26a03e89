package app.support.write2

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import app.support.contract.WriteMessageSideEffect
import app.support.contract.WriteMessageState

suspend fun SimpleSyntax<WriteMessageState, WriteMessageSideEffect>.onTextChanged() {
    // Any text edit clears the error of a blank send.
    reduce { state.copy(isError = false) }
}
