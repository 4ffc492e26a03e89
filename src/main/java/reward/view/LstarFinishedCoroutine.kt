/*
 * Marks in state that Lstar has finished; onResultFinishedListener later resets this flag to
 * false.
 */
package reward.view

import com.example.englishapp.feature.reward.view.RewardViewModel
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

internal fun RewardViewModel.onLstarFinishedListener() {
    intent {
        reduce {
            state.copy(isLstarFinished = true)
        }
    }
}
