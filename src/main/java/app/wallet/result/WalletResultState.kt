/*
 * Holds the result screen's key and its progress and short flags. It writes these to a Parcel and
 * reads them back by hand, storing the string and then each boolean as 1 or 0.
 */
package app.wallet.result

import android.os.Parcel
import android.os.Parcelable

data class WalletResultState(
    val key: String = "",
    val isProgress: Boolean = false,
    val isShort: Boolean = false,
) : Parcelable {

    /**
     * Reads fields in the order writeToParcel writes them; readString()!! throws if no string was
     * read back.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeInt(if (isProgress) 1 else 0)
        parcel.writeInt(if (isShort) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WalletResultState> {
        override fun createFromParcel(parcel: Parcel): WalletResultState {
            return WalletResultState(parcel)
        }

        override fun newArray(size: Int): Array<WalletResultState?> {
            return arrayOfNulls(size)
        }
    }
}
