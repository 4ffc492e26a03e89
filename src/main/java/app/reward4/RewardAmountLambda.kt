/*
 * Wraps LinearProgress as a function of Composer and Int. invoke forwards the stored spacing,
 * flags and modifier, ignores its own changed argument, and ORs 1 into the stored changed flags
 * first.
 */
package app.reward4

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

internal class RewardAmountLambda(
    private val spacing: Float,
    private val changedFlags: Int,
    private val defaultFlags: Int,
    private val modifier: Modifier?
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        LinearProgress(
            spacing,
            updateChangedFlags(changedFlags or 1),
            defaultFlags,
            composer,
            modifier
        )
    }
}
