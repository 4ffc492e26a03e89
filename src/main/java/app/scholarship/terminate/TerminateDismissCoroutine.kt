package app.scholarship.terminate

import app.terminate.ContractState
import orbit.syntax.b_2
import orbit.syntax.c

/**
 * Dismissing always passes Idle, whatever the current state is.
 */
suspend fun b_2<*, ContractState>.terminateDismiss() {
    c(ContractState.Idle)
}
