/*
 * Parcelable carrying no data: writeToParcel puts a single int 1 and createFromParcel reads and
 * discards it, so reads and writes consume the same four bytes.
 */
package app.contact

import android.os.Parcel
import android.os.Parcelable

class EmptyParcelable : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<EmptyParcelable> {
        override fun createFromParcel(parcel: Parcel): EmptyParcelable {
            parcel.readInt()
            return EmptyParcelable()
        }

        override fun newArray(size: Int): Array<EmptyParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
