/*
 * Bound reference to onQuitClick, used as a () -> Unit. Each invoke casts the receiver back to the
 * view model and passes it to e_2.b with a new QuitClickCoroutine wrapping it.
 */
package grammar.game.screen

import app.grammar.coroutines.QuitClickCoroutine
import com.example.englishapp.feature.grammar.game.view.GrammarGameViewModel
import orbit.syntax.e_2
import kotlin.jvm.internal.FunctionReferenceImpl

internal class QuitClickFunction(model: GrammarGameViewModel) :
    FunctionReferenceImpl(
        0, model,
        GrammarGameViewModel::class.java,
        "onQuitClick",
        "onQuitClick()V",
        0
    ), () -> Unit {
    override fun invoke() {
        val receiver = receiver as GrammarGameViewModel
        e_2.b(receiver, QuitClickCoroutine(receiver, null))
    }
}
