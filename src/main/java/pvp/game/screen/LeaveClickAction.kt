/*
 * A function object that forwards each invocation to the view model's onLeaveClick.
 */
package pvp.game.screen

import com.example.englishapp.feature.pvp.game.view.PvpGameViewModel
import kotlin.Unit

internal class LeaveClickAction(
    private val model: PvpGameViewModel
) : () -> Unit {

    override fun invoke(): Unit = model.onLeaveClick()
}
