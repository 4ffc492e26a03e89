/*
 * Holds four int values for a skill entry and round-trips them through a Parcel in a fixed order.
 */
package app.reward5

import android.os.Parcel
import android.os.Parcelable

data class SkillsItem(
    val icon: Int,
    val title: Int,
    val different: Int,
    val total: Int
) : Parcelable {
    /**
     * Reads icon, title, different and total in the same order writeToParcel writes them; changing
     * one order without the other mixes up the values.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(icon)
        writeInt(title)
        writeInt(different)
        writeInt(total)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SkillsItem> {
        override fun createFromParcel(parcel: Parcel): SkillsItem {
            return SkillsItem(parcel)
        }

        override fun newArray(size: Int): Array<SkillsItem?> {
            return arrayOfNulls(size)
        }
    }
}
