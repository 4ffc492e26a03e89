/*
 * Makes a plan card Parcelable by hand: writeToParcel writes its four Int fields, and CREATOR
 * reads them back in the same order.
 */
package plan

import android.os.Parcel
import android.os.Parcelable

/**
 * One card of the plan's word-set list: title string, word count, icon and background colour.
 */
data class PlanItem(val title: Int, val count: Int, val iconRes: Int, val colorRes: Int) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(title)
        out.writeInt(count)
        out.writeInt(iconRes)
        out.writeInt(colorRes)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PlanItem> {
            // Reads title, count, iconRes and colorRes in writeToParcel's order; changing one
            // order without the other would silently swap fields.
            override fun createFromParcel(parcel: Parcel) = PlanItem(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt())

            override fun newArray(size: Int) = arrayOfNulls<PlanItem>(size)
        }
    }
}
