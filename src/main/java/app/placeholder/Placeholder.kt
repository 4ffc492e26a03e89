/*
 * Parcelable with no state. It writes one int to the parcel, and its creator reads that int back
 * before it returns a new instance.
 */
package app.placeholder

import android.os.Parcel
import android.os.Parcelable

class Placeholder() : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    class PlaceholderCreator : Parcelable.Creator<Placeholder> {
        override fun createFromParcel(parcel: Parcel): Placeholder {
            // Consumes the int written by writeToParcel so that the parcel position stays aligned.
            parcel.readInt()
            return Placeholder()
        }

        override fun newArray(size: Int) = arrayOfNulls<Placeholder>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Placeholder> = PlaceholderCreator()
    }
}
