/*
 * A Parcelable marker argument with no fields. writeToParcel writes a single int and the creator
 * reads that int back, so both sides move through the parcel in step before a fresh instance is
 * returned.
 */
package action

import android.os.Parcel
import android.os.Parcelable

class ReadyArg : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    private class ParcelCreator : Parcelable.Creator<ReadyArg> {
        override fun createFromParcel(parcel: Parcel): ReadyArg {
            // The value is discarded; the read only consumes what writeToParcel wrote.
            parcel.readInt()
            return ReadyArg()
        }

        override fun newArray(size: Int): Array<ReadyArg?> = kotlin.arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReadyArg> = ParcelCreator()
    }
}
