/*
 * A function object that forwards each invocation to the view model's onExit.
 */
package pvp.game.screen

import com.example.englishapp.feature.pvp.game.view.PvpGameViewModel
import kotlin.Unit

internal class ExitButtonAction(
    private val model: PvpGameViewModel
) : () -> Unit {

    override fun invoke(): Unit = model.onExit()
}
