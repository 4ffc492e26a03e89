/*
 * Parcelable record of a wallet operation's id, type, status and optional error.
 */
package app.wallet.eventbus

import android.os.Parcelable
import app.wallet.model.WalletOperation
import kotlinx.parcelize.Parcelize

@Parcelize
data class TransactionEventModel(
    val id: String,
    val type: WalletOperation,
    val status: WalletOperationStatus,
    val error: Exception?
) : Parcelable {
    /**
     * Shorthand for a finished, error-free event: status PROCESSED, error null.
     */
    constructor(id: String, type: WalletOperation) : this(
        id = id,
        type = type,
        status = WalletOperationStatus.PROCESSED,
        error = null
    )
}
