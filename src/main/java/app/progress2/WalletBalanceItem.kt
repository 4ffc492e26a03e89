/*
 * Parcelable pair of lstar and usdc balances, both defaulting to 0f. writeToParcel writes the two
 * floats and WalletBalanceItemCreator reads them back in that order. Both values are floats, so
 * swapping the order on one side would quietly exchange the balances.
 */
package app.progress2

data class WalletBalanceItem(
    val lstar: kotlin.Float = 0f,
    val usdc: kotlin.Float = 0f,
) : android.os.Parcelable {
    class WalletBalanceItemCreator : android.os.Parcelable.Creator<WalletBalanceItem> {
        override fun createFromParcel(parcel: android.os.Parcel): WalletBalanceItem {
            return WalletBalanceItem(
                lstar = parcel.readFloat(),
                usdc = parcel.readFloat()
            )
        }

        override fun newArray(size: Int): Array<WalletBalanceItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.writeFloat(lstar)
        dest.writeFloat(usdc)
    }

    companion object {
        @kotlin.jvm.JvmField val CREATOR: android.os.Parcelable.Creator<WalletBalanceItem> = WalletBalanceItemCreator()
    }
}
