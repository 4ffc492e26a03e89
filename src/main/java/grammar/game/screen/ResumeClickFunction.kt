/*
 * Maps onResumeClick onto a () -> Unit. On each tap the bound view model goes to e_2.b together
 * with a new ResumeCoroutine that wraps it.
 */
package grammar.game.screen

import app.grammar.coroutines.ResumeCoroutine
import com.example.englishapp.feature.grammar.game.view.GrammarGameViewModel
import orbit.syntax.e_2
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ResumeClickFunction(model: GrammarGameViewModel) :
    FunctionReferenceImpl(
        0,
        model, GrammarGameViewModel::class.java,
        "onResumeClick", "onResumeClick()V", 0
    ), () -> Unit {
    override fun invoke() {
        val receiver = receiver as GrammarGameViewModel
        e_2.b(receiver, ResumeCoroutine(receiver, null))
    }
}
