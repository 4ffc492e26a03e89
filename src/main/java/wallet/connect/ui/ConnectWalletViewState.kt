/*
 * Holds the connect-wallet screen state; the defaults give empty input, no error, no progress and
 * ItemTypeOne.
 */
package wallet.connect.ui

import android.os.Parcelable
import app.model.type.ItemType
import kotlinx.parcelize.Parcelize

@Parcelize
data class ConnectWalletViewState(
    val data: String = "",
    val error: Throwable? = null,
    val progress: Boolean = false,
    val publicKey: String = "",
    val type: ItemType = ItemType.ItemTypeOne
) : Parcelable
