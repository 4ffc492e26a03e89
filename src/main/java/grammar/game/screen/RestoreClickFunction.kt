/*
 * Adapts onRestoreClick to a () -> Unit. Each tap passes e_2.b the view model and a new
 * RestoreClickContinuation wrapping that same model.
 */
package grammar.game.screen

import app.grammar.coroutines.RestoreClickContinuation
import com.example.englishapp.feature.grammar.game.view.GrammarGameViewModel
import orbit.syntax.e_2
import kotlin.jvm.internal.FunctionReferenceImpl

internal class RestoreClickFunction(model: GrammarGameViewModel) :
    FunctionReferenceImpl(0, model, GrammarGameViewModel::class.java,
        "onRestoreClick", "onRestoreClick()V", 0
    ), () -> Unit {
    override fun invoke() {
        val receiver = receiver as GrammarGameViewModel
        e_2.b(receiver, RestoreClickContinuation(receiver, null))
    }
}
