/*
 * Marks the clicked bug item as selected in the Orbit state by rebuilding the whole list.
 */
package bugreport.choose

import app.bugreport.model.BugReportItem
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

class BugReportClickCollector(private val clickedItem: BugReportItem) {

    suspend operator fun invoke(scope: SimpleSyntax<ChooseBugState, ChooseBugEffect>) =
        with(scope) {
            // Each item is rebuilt with isSelected set only when it equals clickedItem, which
            // makes selection single-choice; if nothing equals it, nothing is selected.
            val selectedItems = state.bugReportItems.map {
                BugReportItem(
                    title = it.title,
                    isSelected = it == clickedItem,
                    type = it.type
                )
            }
            reduce {
                state.copy(bugReportItems = selectedItems)
            }
        }
}
