/*
 * Wraps onHeartsClick as a () -> Unit. Each call gives e_2.b the view model and a new
 * HeartsClickHandler, which is built without any reference to the model.
 */
package grammar.game.screen

import app.grammar.coroutines.HeartsClickHandler
import com.example.englishapp.feature.grammar.game.view.GrammarGameViewModel
import orbit.syntax.e_2
import kotlin.jvm.internal.FunctionReferenceImpl

internal class HeartsClickFunction(model: GrammarGameViewModel) :
    FunctionReferenceImpl(0, model, GrammarGameViewModel::class.java,
        "onHeartsClick", "onHeartsClick()V", 0
    ), () -> Unit {
    override fun invoke() {
        val receiver = receiver as GrammarGameViewModel
        e_2.b(receiver, HeartsClickHandler(null))
    }
}
