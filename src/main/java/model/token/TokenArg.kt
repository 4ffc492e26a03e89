/*
 * Wraps a nullable token string as a Parcelable so it can be passed in a Bundle or Intent. Exactly
 * one string is written and read back, and a null value stays null.
 */
package model.token

import android.os.Parcel
import android.os.Parcelable

class TokenArg(val value: String?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TokenArg> {
        override fun createFromParcel(parcel: Parcel): TokenArg {
            // Reads the single string that writeToParcel wrote.
            return TokenArg(parcel.readString())
        }

        override fun newArray(size: Int): Array<TokenArg?> {
            return arrayOfNulls(size)
        }
    }
}
