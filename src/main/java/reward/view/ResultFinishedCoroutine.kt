/*
 * Ends the result phase, undoing flags set by onLstarFinishedListener and
 * onShowResultFinishedListener.
 */
package reward.view

import com.example.englishapp.feature.reward.view.RewardViewModel
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

internal fun RewardViewModel.onResultFinishedListener() {
    intent {
        // Fields outside the result phase, such as rewards and isHidden, are kept by copy.
        reduce {
            // Clears every result-related flag at once
            state.copy(
                isAnimateResultCoin = false,
                shouldShowSystemGarmeRio = false,
                isShowResult = false,
                isLstarFinished = false,
            )
        }
    }
}
