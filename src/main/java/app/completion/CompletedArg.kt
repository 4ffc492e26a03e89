/*
 * Lets CompletedArg, which holds no data, cross an Android Parcel: writeToParcel emits one int and
 * the creator reads it back before building a fresh instance.
 */
package app.completion

import android.os.Parcel
import android.os.Parcelable

class CompletedArg() : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The value is ignored on read, but createFromParcel must read exactly one int to keep the
        // parcel aligned.
        out.writeInt(1)
    }

    class CompletedArgCreator : Parcelable.Creator<CompletedArg> {

        override fun createFromParcel(parcel: Parcel): CompletedArg {
            // Consumes the marker value written by writeToParcel
            parcel.readInt()
            return CompletedArg()
        }

        override fun newArray(size: Int): Array<CompletedArg?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CompletedArg> = CompletedArgCreator()
    }
}
