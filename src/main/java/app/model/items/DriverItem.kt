/*
 * A Parcelable value holding a progress number and a night flag. It has value equality over both
 * fields, and the nested creator rebuilds it from a Parcel in the same order writeToParcel wrote
 * it.
 */
package app.model.items

import android.os.Parcel
import android.os.Parcelable

class DriverItem(
    val progress: Int,
    val isNight: Boolean
) : Parcelable {
    constructor():this(0, false)
    override fun describeContents() = 0
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DriverItem) return false
        if (progress != other.progress) return false
        if (isNight != other.isNight) return false
        return true
    }

    override fun hashCode(): Int {
        // Progress 5 with isNight true hashes to 5*31+1 = 156, and with isNight false to 155.
        return progress.hashCode() * 31 + (if (isNight) 1 else 0)
    }

    override fun toString(): String {
        return "DriverItem(progress=$progress, isNight=$isNight)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) = out.run{
        writeInt(progress)
        // The Boolean goes into the Parcel as an Int, 1 or 0. The creator reads it back and treats
        // any nonzero value as true.
        writeInt(if (isNight)  1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DriverItem> = DriverItemCreator()
    }

    class DriverItemCreator: Parcelable.Creator<DriverItem> {
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            DriverItem(
                progress = readInt(),
                isNight = readInt() != 0)
        }

        override fun newArray(size: Int): Array<DriverItem?> = arrayOfNulls(size)
    }
}
