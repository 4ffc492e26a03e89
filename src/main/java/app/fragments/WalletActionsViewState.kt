package app.fragments

/**
 * Starts with no actions, so the sheet is empty until state arrives.
 */
internal data class WalletActionsViewState(
    val actions: List<WalletActionType> = emptyList(),
)
