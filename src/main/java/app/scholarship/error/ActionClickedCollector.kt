/*
 * Posts the Initial side effect from an Orbit intent; the dialog's action button calls this.
 */
package app.scholarship.error

import app.error.ContractState as ContractSideEffect
import app.error.ErrorContractState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

suspend fun SimpleSyntax<ErrorContractState, ContractSideEffect>.postActionClicked() {
    postSideEffect(ContractSideEffect.Initial)
}
