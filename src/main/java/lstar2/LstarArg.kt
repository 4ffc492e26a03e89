package lstar2

import android.os.Parcel
import android.os.Parcelable

class LstarArg(val from: LstarFrom) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * from crosses the parcel as its name, and createFromParcel turns it back with valueOf, so both
     * conversions have to stay paired.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(from.name)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LstarArg) return false

        if (from != other.from) return false

        return true
    }

    override fun hashCode(): Int {
        return from.hashCode()
    }

    override fun toString(): String {
        return "LstarArg(from=$from)"
    }

    companion object CREATOR : Parcelable.Creator<LstarArg> {
        override fun createFromParcel(parcel: Parcel): LstarArg {
            return LstarArg(from = LstarFrom.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<LstarArg?> = arrayOfNulls(size)
    }
}
