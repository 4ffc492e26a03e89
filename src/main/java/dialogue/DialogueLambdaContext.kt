package dialogue

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

/** The scope the dialogue's click and speech lambdas run in. */
typealias DialogueLambdaContext = SimpleSyntax<DialogueViewState, DialogueEvent>

/** A reducer of the dialogue's state, handed to reduce. */
fun <S> Reducer(reducer: SimpleContext<S>.() -> S): SimpleContext<S>.() -> S = reducer
