/*
 * Lets the screen dismiss the restore tooltip through a () -> Unit. Each call hands e_2.b the view
 * model and a new DismissTooltipCoroutine, which is built without the model.
 */
package grammar.game.screen

import app.grammar.coroutines.DismissTooltipCoroutine
import com.example.englishapp.feature.grammar.game.view.GrammarGameViewModel
import orbit.syntax.e_2
import kotlin.jvm.internal.FunctionReferenceImpl

internal class RestoreTooltipDismissFunction(model: GrammarGameViewModel) :
    FunctionReferenceImpl(
        0, model,
        GrammarGameViewModel::class.java,
        "onRestoreTooltipDismiss",
        "onRestoreTooltipDismiss()V", 0
    ), () -> Unit {
    override fun invoke() {
        val receiver = receiver as GrammarGameViewModel
        e_2.b(receiver, DismissTooltipCoroutine(null))
    }
}
