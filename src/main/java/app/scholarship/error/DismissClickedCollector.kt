/*
 * Posts the same Initial side effect as the action helper; the dialog's close icon calls this.
 */
package app.scholarship.error

import app.error.ContractState as ContractSideEffect
import app.error.ErrorContractState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

suspend fun SimpleSyntax<ErrorContractState, ContractSideEffect>.postDismissClicked() {
    postSideEffect(ContractSideEffect.Initial)
}
