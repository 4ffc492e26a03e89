/*
 * Closed set of UI events for the transfer screen; Done is its only case.
 */
package transfer.transaction

sealed interface TransferUiEvent {
    object Done : TransferUiEvent
}
