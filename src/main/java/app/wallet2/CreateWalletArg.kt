/*
 * Parcelable argument for opening the wallet: the entry point plus the screen type.
 */
package app.wallet2

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class CreateWalletArg(
    val from: WalletEntryPoint,
    val screenType: WalletScreenType,
) : Parcelable
