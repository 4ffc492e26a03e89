/*
 * Carries a result of three strings and one Int through Android parcels. writeToParcel and CREATOR
 * hand the fields over purely by position, so both must keep the same order.
 */
package app.training.result

import android.os.Parcel
import android.os.Parcelable

data class BrilaZoResult(
    val wordsIds: String,
    val total: String,
    val error: String,
    val innerError: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(wordsIds)
        dest.writeString(total)
        dest.writeString(error)
        dest.writeInt(innerError)
    }

    companion object CREATOR : Parcelable.Creator<BrilaZoResult> {
        /**
         * Reads fields back in the order writeToParcel wrote them. If a string comes back null, !!
         * throws, since all three properties are non-null.
         */
        override fun createFromParcel(parcel: Parcel): BrilaZoResult {
            return BrilaZoResult(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<BrilaZoResult?> {
            return arrayOfNulls(size)
        }
    }
}
