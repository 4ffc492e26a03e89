/*
 * Holds the LSTAR and USDC balances and their optional token public keys, and implements
 * Parcelable by hand. writeToParcel writes the two amounts as serializable objects and then the
 * two keys as strings, and the creator reads them back in exactly that order. If either side
 * changes, the other must change with it.
 */
package app.wallet.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class WalletBalanceModel(
    val lstarAmount: BigDecimal,
    val usdcAmount: BigDecimal,
    val lstarTokenPubKey: String?,
    val usdcTokenPubKey: String?,
) : Parcelable {
    @Suppress("DEPRECATION")
    class WalletBalanceModelCreator : Parcelable.Creator<WalletBalanceModel> {
        override fun createFromParcel(parcel: Parcel): WalletBalanceModel {
            // The casts expect serializable BigDecimal values at these positions, and a key that
            // was written as null is read back as null.
            return WalletBalanceModel(
                lstarAmount = parcel.readSerializable() as BigDecimal,
                usdcAmount = parcel.readSerializable() as BigDecimal,
                lstarTokenPubKey = parcel.readString(),
                usdcTokenPubKey = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<WalletBalanceModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WalletBalanceModel> = WalletBalanceModelCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(lstarAmount)
        out.writeSerializable(usdcAmount)
        out.writeString(lstarTokenPubKey)
        out.writeString(usdcTokenPubKey)
    }
}
