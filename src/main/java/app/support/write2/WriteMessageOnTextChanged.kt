package app.support.write2

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import writemessage.WriteMessageEffect
import writemessage.WriteMessageState

suspend fun SimpleSyntax<WriteMessageState, WriteMessageEffect>.onTextChanged() {
    // Any text edit clears isSending.
    reduce { state.copy(isSending = false) }
}
