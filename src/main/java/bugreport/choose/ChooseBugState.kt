/*
 * Screen state: the bug choices shown, and whether a report was sent; they default to empty and
 * false.
 */
package bugreport.choose

import app.bugreport.model.BugReportItem

data class ChooseBugState(
    val bugReportItems: List<BugReportItem> = emptyList(),
    val isSentMessage: Boolean = false
)
