/*
 * Parcelable marker with no fields. It writes a single int, and its creator reads that int back
 * before returning a new instance, so the writing and reading sides consume the same number of
 * bytes.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

class ParcelableFlag() : Parcelable {
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    class ParcelableFlagCreator : Parcelable.Creator<ParcelableFlag> {
        override fun createFromParcel(parcel: Parcel): ParcelableFlag {
            parcel.readInt()
            return ParcelableFlag()
        }

        override fun newArray(size: Int): Array<ParcelableFlag?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableFlag> = ParcelableFlagCreator()
    }
}
