/*
 * Writes a single int as a presence flag and carries no other data; the creator reads that int
 * back and returns a fresh instance.
 */
package app.parcel2

import android.os.Parcel
import android.os.Parcelable

class MarkerParcel : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The class carries no data; only a presence flag is written
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<MarkerParcel> {
        override fun createFromParcel(parcel: Parcel): MarkerParcel {
            // Consumes the written flag so the parcel position matches what writeToParcel
            // produced; the value itself is ignored.
            parcel.readInt()
            return MarkerParcel()
        }

        override fun newArray(size: Int): Array<MarkerParcel?> {
            return arrayOfNulls(size)
        }
    }

}
