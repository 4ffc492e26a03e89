/*
 * Sealed contract state with a single case, the singleton Initial.
 */
package app.error

sealed class ContractState {
    object Initial : ContractState()
}
