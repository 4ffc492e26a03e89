/*
 * Models the wallet states as a closed set of Parcelable variants: two data classes with identical
 * fields and a field-less EmptyWallet singleton. Each variant writes its own parcel layout by hand
 * and reads it back in the same order. Whoever unparcels must therefore already know the concrete
 * type. Every field defaults to an empty string or 0.0, so a wallet can be built before any data
 * arrives.
 */
package wallet2

import android.os.Parcel
import android.os.Parcelable

sealed interface Wallet : Parcelable {

    data class UnlockedWallet(
        val publicKey: String = "",
        val totalStars: String = "",
        val usdcTotalStars: String = "",
        val usdcTotalStarsValue: Double = 0.0,
        val usdc: String = "",
    ) : Wallet {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // This field order is the contract with createFromParcel below, so adding or
            // reordering a field means changing both sides.
            parcel.writeString(publicKey)
            parcel.writeString(totalStars)
            parcel.writeString(usdcTotalStars)
            parcel.writeDouble(usdcTotalStarsValue)
            parcel.writeString(usdc)
        }

        /**
         * Naming the companion CREATOR makes Kotlin emit a static CREATOR field, which is the
         * field the Parcelable framework looks up.
         */
        companion object CREATOR : Parcelable.Creator<UnlockedWallet> {
            override fun createFromParcel(parcel: Parcel): UnlockedWallet {
                return UnlockedWallet(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readDouble(),
                    parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<UnlockedWallet?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class LocketWallet(
        val publicKey: String = "",
        val totalStars: String = "",
        val usdcTotalStars: String = "",
        val usdcTotalStarsValue: Double = 0.0,
        val usdc: String = "",
    ) : Wallet {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(publicKey)
            parcel.writeString(totalStars)
            parcel.writeString(usdcTotalStars)
            parcel.writeDouble(usdcTotalStarsValue)
            parcel.writeString(usdc)
        }

        companion object CREATOR : Parcelable.Creator<LocketWallet> {
            override fun createFromParcel(parcel: Parcel): LocketWallet {
                return LocketWallet(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readDouble(),
                    parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<LocketWallet?> {
                return arrayOfNulls(size)
            }
        }
    }

    object EmptyWallet : Wallet {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The object has no fields, so a single int is written as a placeholder.
            // createFromParcel reads it back and discards it, so both sides consume the same
            // bytes.
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<EmptyWallet> {
            override fun createFromParcel(parcel: Parcel): EmptyWallet {
                parcel.readInt()
                return EmptyWallet
            }

            override fun newArray(size: Int): Array<EmptyWallet?> {
                return arrayOfNulls(size)
            }
        }
    }
}
