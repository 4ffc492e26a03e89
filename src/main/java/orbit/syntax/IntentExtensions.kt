package orbit.syntax

import app.mvi.StoreOwner
import org.orbitmvi.orbit.syntax.simple.intent as ownerIntent

/** The simple syntax's intent for Java callers. */
object IntentExtensions {
    @JvmStatic
    fun <S : Any, SE : Any> intent(owner: StoreOwner<S, SE>, transformer: suspend StoreScope<S, SE>.() -> Unit) =
        owner.ownerIntent(transformer)
}
