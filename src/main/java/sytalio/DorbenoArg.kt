/*
 * Parcelable argument carrying a single Int id, written and read as one int, with equality,
 * hashing and toString all based on that id.
 */
package sytalio

import android.os.Parcel
import android.os.Parcelable

class DorbenoArg(val id: Int) : Parcelable {
    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DorbenoArg) return false

        if (this.id != other.id) return false

        return true
    }

    override fun hashCode(): Int = id.hashCode()

    override fun toString(): String = "DorbenoArg(id=${this.id})"

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this.id)
    }

    companion object CREATOR : Parcelable.Creator<DorbenoArg> {
        /**
         * Reading must mirror writeToParcel: one readInt matches the single writeInt.
         */
        override fun createFromParcel(parcel: Parcel) = DorbenoArg(parcel.readInt())

        override fun newArray(size: Int): Array<DorbenoArg?> = arrayOfNulls(size)
    }
}
