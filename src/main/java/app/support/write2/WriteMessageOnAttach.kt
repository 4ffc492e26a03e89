package app.support.write2

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import writemessage.WriteMessageEffect
import writemessage.WriteMessageState

suspend fun SimpleSyntax<WriteMessageState, WriteMessageEffect>.onAttach() {
    // Emits only an effect. Attaching never changes the state.
    postSideEffect(WriteMessageEffect.Attached)
}
