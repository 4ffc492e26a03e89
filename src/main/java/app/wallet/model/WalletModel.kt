/*
 * Carries a wallet's public key and a flag for whether a secret key is held, parcelled by hand as
 * a string followed by an int. The creator reads these in the same order, so the writer and reader
 * must stay aligned.
 */
package app.wallet.model

import android.os.Parcel
import android.os.Parcelable

data class WalletModel(
    val publicKey: String,
    val hasSecretKey: Boolean
) : Parcelable {
    @Suppress("DEPRECATION")
    class WalletModelCreator : Parcelable.Creator<WalletModel> {
        override fun createFromParcel(parcel: Parcel): WalletModel {
            return WalletModel(
                publicKey = parcel.readString()!!,
                hasSecretKey = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<WalletModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WalletModel> = WalletModelCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(publicKey)
        out.writeInt(if (hasSecretKey) 1 else 0)
    }
}
