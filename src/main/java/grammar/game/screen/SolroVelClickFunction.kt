package grammar.game.screen

import app.grammar.coroutines.SolroVelClickSuspendFn
import com.example.englishapp.feature.grammar.game.view.GrammarGameViewModel
import orbit.syntax.e_2
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to onSolroVelClick. Each invoke passes e_2.b a new
 * SolroVelClickSuspendFn that holds the view model.
 */
internal class SolroVelClickFunction(model: GrammarGameViewModel) :
    FunctionReferenceImpl(
        0, model, GrammarGameViewModel::class.java,
        "onSolroVelClick", "onSolroVelClick()V", 0
    ), () -> Unit {
    override fun invoke() {
        val receiver = receiver as GrammarGameViewModel
        e_2.b(receiver, SolroVelClickSuspendFn(receiver, null))
    }
}
