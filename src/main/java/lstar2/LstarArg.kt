package lstar2

import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.session.a_2
import hashing.IntHasher

class LstarArg(val from: Int) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * from crosses the parcel as a string, and createFromParcel turns it back with a_2.u, so both
     * conversions have to stay paired.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(a_2.m(from))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LstarArg) return false

        if (from != other.from) return false

        return true
    }

    override fun hashCode(): Int {
        return IntHasher.hash(from)
    }

    override fun toString(): String {
        return "LstarArg(from=${a_2.q(from)})"
    }

    companion object CREATOR : Parcelable.Creator<LstarArg> {
        override fun createFromParcel(parcel: Parcel): LstarArg {
            return LstarArg(from = a_2.u(parcel.readString()))
        }

        override fun newArray(size: Int): Array<LstarArg?> = arrayOfNulls(size)
    }
}
