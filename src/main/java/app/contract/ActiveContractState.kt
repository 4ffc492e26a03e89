/*
 * Holds a nullable avatar URL that can cross an Android Parcel, where writeToParcel writes one
 * string and CREATOR reads it back.
 */
package app.contract

import android.os.Parcel
import android.os.Parcelable

data class ActiveContractState(
    val avatarUrl: String?,
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(avatarUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActiveContractState> = object : Parcelable.Creator<ActiveContractState> {
            override fun createFromParcel(parcel: Parcel): ActiveContractState {
                // Reads the fields in the order writeToParcel wrote them, and a null URL comes
                // back as null.
                return ActiveContractState(parcel.readString())
            }
            override fun newArray(size: Int): Array<ActiveContractState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
