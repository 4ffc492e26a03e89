/*
 * Turns on shouldShowSystemGarmeRio only while a result is showing.
 */
package reward.view

import com.example.englishapp.feature.reward.view.RewardViewModel
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

internal fun RewardViewModel.onShowResultFinishedListener() {
    intent {
        // When isShowResult is false, the state is left unchanged.
        if (state.isShowResult) {
            reduce {
                state.copy(shouldShowSystemGarmeRio = true)
            }
        }
    }
}
