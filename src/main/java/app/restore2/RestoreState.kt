/*
 * Holds an integer cost and an error flag as a Parcelable value with field-wise equality. The
 * defaults give cost 0 and no error.
 */
package app.restore2

import android.os.Parcel
import android.os.Parcelable

class RestoreState(
    val cost: Int = 0,
    val isError:Boolean = false
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RestoreState) return false
        if (cost != other.cost) return false
        if (isError != other.isError) return false

        return true
    }

    override fun hashCode(): Int {
        var result = cost.hashCode()
        // Mixes in the flag as 1 or 0. For example, cost 5 with an error gives 31*5+1 = 156.
        result = 31 * result + (if (isError) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "RestoreState(cost=$cost, isError=$isError)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(cost)
        // The Boolean is written as an int. createFromParcel treats any non-zero value as true,
        // and it must read the two ints in the order they are written here.
        out.writeInt(if (isError) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RestoreState> = object : Parcelable.Creator<RestoreState> {
            override fun createFromParcel(parcel: Parcel): RestoreState {
                return RestoreState(
                    parcel.readInt(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<RestoreState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
