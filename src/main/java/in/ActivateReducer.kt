/*
 * Reducer that returns a copy of the screen state with isProgress set to true, so the loading
 * indicator shows.
 */
package `in`

import scholarship.ui.SelectScholarshipState
import org.orbitmvi.orbit.syntax.simple.SimpleContext

object ActivateReducer : (SimpleContext<SelectScholarshipState>) -> SelectScholarshipState {
    override fun invoke(context: SimpleContext<SelectScholarshipState>): SelectScholarshipState {
        return context.state.copy(isProgress = true)
    }
}
