/*
 * Forwards the end-of-Lstar signal to onHidden from inside an Orbit intent.
 */
package reward.view

import com.example.englishapp.feature.reward.view.RewardViewModel
import org.orbitmvi.orbit.syntax.simple.intent

internal fun RewardViewModel.onEndLstarFinishedListener() {
    intent {
        onHidden()
    }
}
