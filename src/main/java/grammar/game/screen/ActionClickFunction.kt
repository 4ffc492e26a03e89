/*
 * Lets the screen call the view model's onActionClick as a plain () -> Unit. Each invoke casts the
 * bound receiver back and hands e_2.b the model plus a new ActionClickContinuation.
 */
package grammar.game.screen

import app.grammar.coroutines.ActionClickContinuation
import com.example.englishapp.feature.grammar.game.view.GrammarGameViewModel
import orbit.syntax.e_2
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ActionClickFunction(model: GrammarGameViewModel) :
    FunctionReferenceImpl(0, model, GrammarGameViewModel::class.java,
        "onActionClick", "onActionClick()V", 0
    ), () -> Unit {
    override fun invoke() {
        val receiver = receiver as GrammarGameViewModel
        e_2.b(receiver, ActionClickContinuation(receiver, null))
    }
}
