/*
 * Exposes onRemoveClick as a () -> Unit. Every tap sends the view model to e_2.b along with a new
 * RemoveClickHandler that is given no model reference.
 */
package grammar.game.screen

import app.grammar.coroutines.RemoveClickHandler
import com.example.englishapp.feature.grammar.game.view.GrammarGameViewModel
import orbit.syntax.e_2
import kotlin.jvm.internal.FunctionReferenceImpl

internal class RemoveClickFunction(model: GrammarGameViewModel) :
    FunctionReferenceImpl(
        0, model,
        GrammarGameViewModel::class.java,
        "onRemoveClick",
        "onRemoveClick()V", 0
    ), () -> Unit {
    override fun invoke() {
        val receiver = receiver as GrammarGameViewModel
        e_2.b(receiver, RemoveClickHandler(null))
    }
}
