/*
 * A Parcelable wrapper around one progress number. It has value equality, and a nested creator
 * rebuilds it from a Parcel.
 */
package app.model.items

import android.os.Parcel
import android.os.Parcelable

class ResultItem(
    val progress: Int
) : Parcelable {
    /**
     * The no-argument form starts progress at 0.
     */
    constructor():this(0)
    override fun describeContents() = 0
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResultItem) return false
        if (progress != other.progress) return false
        return true
    }

    override fun hashCode(): Int {
        // An Int hashes to its own value, so progress 42 hashes to 42.
        return progress.hashCode()
    }

    override fun toString(): String {
        return "ResultItem(progress=$progress)"
    }

    /**
     * Only the single Int is parcelled, and createFromParcel reads it back with one readInt.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = out.run{
        writeInt(progress)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResultItem> = ResultItemCreator()
    }

    class ResultItemCreator: Parcelable.Creator<ResultItem> {
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            ResultItem(
                progress = readInt())
        }

        override fun newArray(size: Int): Array<ResultItem?> = arrayOfNulls(size)
    }
}
