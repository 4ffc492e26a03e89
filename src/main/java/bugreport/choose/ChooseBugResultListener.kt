/*
 * Handles the result delivered after a report is sent: it marks the state as sent and then posts
 * ResetEffect.
 */
package bugreport.choose

import com.example.englishapp.feature.report.bug.choose.view.ChooseBugViewModel
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import com.github.terrakok.cicerone.ResultListener

class ChooseBugResultListener(private val viewModel: ChooseBugViewModel) : ResultListener {
    override fun onResult(data: Any) {
        viewModel.intent {
            // The isSentMessage flag set here is the value BackPressedCollector later sends.
            reduce { state.copy(isSentMessage = true) }
            postSideEffect(ChooseBugEffect.ResetEffect)
        }
    }
}
