/*
 * A Parcelable argument wrapping one PurchaseError. Equality and the hash are based only on that
 * error.
 */
package profile

import android.os.Parcel
import android.os.Parcelable
import app.purchase.error.PurchaseError

class CheckProfileArg(
    val state: PurchaseError,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckProfileArg) return false

        return state == other.state
    }

    override fun hashCode(): Int = state.hashCode()

    override fun toString(): String =
        "CheckProfileArg(state=$state)"

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only the constant's name is written and the creator rebuilds it with valueOf, so both
        // sides must agree on the constant names.
        out.writeString(state.name)
    }

    private class ParcelCreator : Parcelable.Creator<CheckProfileArg> {
        override fun createFromParcel(parcel: Parcel): CheckProfileArg =
            CheckProfileArg(PurchaseError.valueOf(parcel.readString()!!))

        override fun newArray(size: Int): Array<CheckProfileArg?> = kotlin.arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckProfileArg> = ParcelCreator()
    }
}
