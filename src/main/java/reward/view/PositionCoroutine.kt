/*
 * Stores a Compose Offset's coordinates in the reward state as plain floats.
 */
package reward.view

import androidx.compose.ui.geometry.Offset
import com.example.englishapp.feature.reward.view.RewardViewModel
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

internal fun RewardViewModel.onPosition(position: Offset) {
    intent {
        // reduce replaces the whole state, so copy keeps every other field unchanged.
        reduce {
            // Both offset coordinates go in: x and y.
            state.copy(
                x = position.x,
                y = position.y,
            )
        }
    }
}
