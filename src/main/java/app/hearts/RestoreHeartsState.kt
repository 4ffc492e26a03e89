/*
 * Parcels RestoreHeartsState as an int cost followed by a nullable string reason, and the creator
 * rebuilds it by reading them back in that same order.
 */
package app.hearts

import android.os.Parcel
import android.os.Parcelable

data class RestoreHeartsState(
    val cost: Int,
    val reason: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(cost)
        out.writeString(reason)
    }

    class RestoreHeartsStateCreator : Parcelable.Creator<RestoreHeartsState> {

        /**
         * The read order must match writeToParcel: the int first, then the string, which may come
         * back null.
         */
        override fun createFromParcel(parcel: Parcel): RestoreHeartsState {
            return RestoreHeartsState(
                parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RestoreHeartsState?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RestoreHeartsState> = RestoreHeartsStateCreator()
    }
}
