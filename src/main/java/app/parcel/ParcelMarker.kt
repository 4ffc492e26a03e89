/*
 * A Parcelable with no fields: writing puts a single int, 1, into the parcel, and reading consumes
 * that int and returns a new instance.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable

class ParcelMarker : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<ParcelMarker> {
        override fun createFromParcel(parcel: Parcel): ParcelMarker {
            // Reads the int that writeToParcel wrote so the parcel position stays in step; its
            // value is ignored.
            parcel.readInt()
            return ParcelMarker()
        }

        override fun newArray(size: Int): Array<ParcelMarker?> = arrayOfNulls(size)
    }
}
