/*
 * Exposes onSunset as a () -> Unit. Each call sends the view model to e_2.b with a new
 * SunsetHandler that receives no model reference.
 */
package grammar.game.screen

import app.grammar.coroutines.SunsetHandler
import com.example.englishapp.feature.grammar.game.view.GrammarGameViewModel
import orbit.syntax.e_2
import kotlin.jvm.internal.FunctionReferenceImpl

internal class SunsetFunction(model: GrammarGameViewModel) :
    FunctionReferenceImpl(
        0, model,
        GrammarGameViewModel::class.java,
        "onSunset", "onSunset()V", 0
    ), () -> Unit {
    override fun invoke() {
        val receiver = receiver as GrammarGameViewModel
        e_2.b(receiver, SunsetHandler(null))
    }
}
