/*
 * Closed set of outcomes: nothing to do, an active contract with an optional URL, or an error.
 */
package scholarship.ui

sealed interface ContractAction {
    object NoOpAction : ContractAction
    data class ActiveContractAction(val url: String?) : ContractAction
    data class ErrorAction(val reason: String, val data: String?) : ContractAction
}
