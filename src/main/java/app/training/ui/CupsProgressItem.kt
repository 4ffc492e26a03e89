/*
 * Holds a progress count and an earned cup count, both defaulting to 0, and makes them Parcelable
 * so they can travel in Android bundles.
 */
package app.training.ui

import android.os.Parcel
import android.os.Parcelable

data class CupsProgressItem(val progress: Int = 0, val cups: Int = 0) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CupsProgressItem> {

            override fun newArray(size: Int): Array<CupsProgressItem?> =
                arrayOfNulls(size)

            override fun createFromParcel(parcel: Parcel) =
                CupsProgressItem(
                    parcel.readInt(),
                    parcel.readInt()
                )
        }
    }

    override fun describeContents() = 0

    /**
     * Writes progress then cups; createFromParcel reads them back in this same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(progress)
        out.writeInt(cups)
    }
}
