/*
 * Parcelable with no state: it writes one placeholder int, and CREATOR reads that int back and
 * discards it before returning a new instance.
 */
package app.model.marker

import android.os.Parcel
import android.os.Parcelable

class MarkerParcel() : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MarkerParcel> {
        override fun createFromParcel(parcel: Parcel): MarkerParcel {
            return MarkerParcel().apply { parcel.readInt() }
        }
        override fun newArray(size: Int) = arrayOfNulls<MarkerParcel>(size)
    }
}
