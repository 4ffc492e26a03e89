/*
 * Resets the store's isInputError flag, undoing the blank-text error set by SendBugReportHandler.
 */
package app.bugreport.ui

import orbit.syntax.StoreScope
import orbit.syntax.reduce

class TextChangedHandler {
    suspend fun StoreScope<
        BugWriteReportState,
        BugWriteAttachAction
        >.handle() {
        reduce { state.copy(isInputError = false) }
    }
}
