package app.bugreport.ui

import orbit.syntax.StoreScope
import orbit.syntax.reduce

class TextChangedHandler {
    suspend fun StoreScope<
        BugWriteReportContract.State,
        BugWriteReportContract.Effect
        >.handle() {
        // Any edit clears the error set for blank text on send.
        reduce { state.copy(isInputError = false) }
    }
}
