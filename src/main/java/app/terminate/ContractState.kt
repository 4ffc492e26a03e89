/*
 * Contract status with two data-free values, Idle and Active.
 */
package app.terminate

sealed class ContractState {
    object Idle : ContractState()
    object Active : ContractState()
}
