/*
 * For every state it receives, starts a new Orbit intent that calls onViewReady with the view
 * model and the intent scope.
 */
package app.dorbeno.state

import com.example.englishapp.feature.dorbeno.view.DorbenoViewModel
import org.orbitmvi.orbit.syntax.simple.intent

class DorbenoStateListener(private val viewModel: DorbenoViewModel) :
    (DorbenoViewState) -> Unit {
    override fun invoke(state: DorbenoViewState) {
        viewModel.intent { onViewReady(viewModel, this) }
    }
}
