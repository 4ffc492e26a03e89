/*
 * Forwards the horizontal driver position to the view model as onDriverPositionX. The Dp is
 * unwrapped to its raw Float, so a 12.dp offset reaches DriverPositionHandler as 12f. The handler
 * gets only that number, while e_2.b gets the view model.
 */
package grammar.game.screen

import androidx.compose.ui.unit.Dp
import app.grammar.coroutines.DriverPositionHandler
import com.example.englishapp.feature.grammar.game.view.GrammarGameViewModel
import orbit.syntax.e_2
import kotlin.jvm.internal.FunctionReferenceImpl

internal class DriverPositionXFunction(model: GrammarGameViewModel) :
    FunctionReferenceImpl(
        1, model,
        GrammarGameViewModel::class.java,
        "onDriverPositionX", "onDriverPositionX-0680j_4(F)V", 0
    ), (Dp) -> Unit {
    override fun invoke(driverX: Dp) {
        val rawValue = driverX.value
        val receiver = receiver as GrammarGameViewModel
        e_2.b(receiver, DriverPositionHandler(rawValue, null))
    }
}
