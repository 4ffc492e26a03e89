/*
 * Handles a back press inside an Orbit intent: it logs the dorbeno close from the current state,
 * then exits through the repository.
 */
package app.dorbeno.state

import com.example.englishapp.feature.dorbeno.view.DorbenoViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

class BackPressedSuspendAction(private val viewModel: DorbenoViewModel) :
    suspend (SimpleSyntax<DorbenoViewState, Any>) -> Unit {
    override suspend fun invoke(scope: SimpleSyntax<DorbenoViewState, Any>) {
        // A missing open time or id is sent as 0; the third argument is true here and false on the
        // continue path.
        viewModel.trackDorbenoClose(
            scope.state.openTimeMillis ?: 0L,
            scope.state.dorbeno?.id ?: 0,
            true
        )
        viewModel.dorbenoRepository.exit()
    }
}
