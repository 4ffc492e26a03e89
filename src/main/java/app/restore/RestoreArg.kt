/*
 * Passes a restore cost and type between Android components as a Parcelable. writeToParcel and
 * CREATOR must use the same order: the int cost first, then the type's enum name.
 */
package app.restore

import android.os.Parcel
import android.os.Parcelable
import restore.domain.RestoreType

data class RestoreArg(
    val cost: Int,
    val type: RestoreType
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RestoreArg> = object : Parcelable.Creator<RestoreArg> {
            override fun createFromParcel(parcel: Parcel): RestoreArg = RestoreArg(
                parcel.readInt(),
                RestoreType.valueOf(parcel.readString()!!)
            )

            override fun newArray(size: Int): Array<RestoreArg?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(cost)
        out.writeString(type.name)
    }
}
