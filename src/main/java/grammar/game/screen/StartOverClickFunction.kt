/*
 * Binds onStartOverClick as a () -> Unit. Each tap gives e_2.b the view model and a new
 * StartOverContinuation wrapping it, and this class keeps no state between taps.
 */
package grammar.game.screen

import app.grammar.coroutines.StartOverContinuation
import com.example.englishapp.feature.grammar.game.view.GrammarGameViewModel
import orbit.syntax.e_2
import kotlin.jvm.internal.FunctionReferenceImpl

internal class StartOverClickFunction(model: GrammarGameViewModel) :
    FunctionReferenceImpl(0, model, GrammarGameViewModel::class.java,
        "onStartOverClick", "onStartOverClick()V", 0
    ), () -> Unit {
    override fun invoke() {
        val receiver = receiver as GrammarGameViewModel
        e_2.b(receiver, StartOverContinuation(receiver, null))
    }
}
