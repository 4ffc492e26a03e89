/*
 * Closes the terminate dialog by posting the Idle side effect, leaving the state unchanged.
 */
package app.scholarship.terminate

import app.terminate.ContractState
import app.terminate.TerminateContractState
import orbit.syntax.StoreScope
import orbit.syntax.postSideEffect

suspend fun StoreScope<TerminateContractState, ContractState>.terminateDismiss() {
    postSideEffect(ContractState.Idle)
}
