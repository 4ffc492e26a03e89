/*
 * Parcelable screen state holding only the screen type, Common by default.
 */
package app.wallet.create

import android.os.Parcelable
import app.wallet2.WalletScreenType
import kotlinx.parcelize.Parcelize

@Parcelize
data class CreateWalletViewState(
    val screenType: WalletScreenType = WalletScreenType.Common
) : Parcelable
