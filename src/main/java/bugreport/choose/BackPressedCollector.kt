/*
 * Sends the back-press result to the analytics service under key_choose_bug. The value it sends is
 * whether the current Orbit state records a sent bug message.
 */
package bugreport.choose

import com.example.englishapp.feature.report.bug.choose.view.ChooseBugViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

class BackPressedCollector(private val viewModel: ChooseBugViewModel) {

    suspend operator fun invoke(input: SimpleSyntax<ChooseBugState, ChooseBugEffect>) =
        with(viewModel) {
            analyticsService.sendResult(
                "key_choose_bug",
                input.state.isSentMessage
            )
        }
}
