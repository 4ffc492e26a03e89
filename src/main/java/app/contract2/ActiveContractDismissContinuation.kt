/*
 * Turns the dialog's clicks into one-shot side effects without changing state.
 */
package app.contract2

import app.contract.ActiveContractState
import app.contract.ContractState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal suspend fun SimpleSyntax<ActiveContractState, ContractState>.onActionClicked() {
    // Closed, unlike Idle, also makes the dialog call the parent's onError.
    postSideEffect(ContractState.Closed)
}

internal suspend fun SimpleSyntax<ActiveContractState, ContractState>.onDismissClicked() {
    postSideEffect(ContractState.Idle)
}
