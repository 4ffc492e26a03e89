/*
 * Works like the X adapter but is typed (Float) -> Unit, so the value needs no unwrapping. Each
 * call hands e_2.b the view model and a DriverPositionContinuation that carries only driverY.
 */
package grammar.game.screen

import app.grammar.coroutines.DriverPositionContinuation
import com.example.englishapp.feature.grammar.game.view.GrammarGameViewModel
import orbit.syntax.e_2
import kotlin.jvm.internal.FunctionReferenceImpl

internal class DriverPositionYFunction(model: GrammarGameViewModel) :
    FunctionReferenceImpl(1, model, GrammarGameViewModel::class.java,
        "onDriverPositionY",
        "onDriverPositionY(F)V", 0
    ), (Float) -> Unit {
    override fun invoke(driverY: Float) {
        val receiver = receiver as GrammarGameViewModel
        e_2.b(receiver, DriverPositionContinuation(driverY, null))
    }
}
