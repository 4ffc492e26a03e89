/*
 * Closed set of contract states, here only the idle and closed singletons.
 */
package app.contract

sealed class ContractState {

    object Idle : ContractState()
    object Closed : ContractState()
}
