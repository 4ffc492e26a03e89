/*
 * Holds the actions the sheet lists; by default the list is empty, so no rows appear.
 */
package app.fragments

data class WalletActionsViewState(
    val actions: List<WalletActionType> = emptyList(),
)
