/*
 * Parcelable record of five experience values, all defaulting to 0. writeToParcel and
 * XpFullItemCreator move them as five ints in the fixed order level, next, start, current, last.
 */
package app.progress2

data class XpFullItem(
    val level: kotlin.Int = 0,
    val next: kotlin.Int = 0,
    val start: kotlin.Int = 0,
    val current: kotlin.Int = 0,
    val last: kotlin.Int = 0,
) : android.os.Parcelable {
    class XpFullItemCreator : android.os.Parcelable.Creator<XpFullItem> {
        override fun createFromParcel(parcel: android.os.Parcel): XpFullItem {
            return XpFullItem(
                level = parcel.readInt(),
                next = parcel.readInt(),
                start = parcel.readInt(),
                current = parcel.readInt(),
                last = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<XpFullItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        // All five fields are plain ints, so an order mismatch with createFromParcel would not
        // fail but would put values into the wrong fields.
        dest.writeInt(level)
        dest.writeInt(next)
        dest.writeInt(start)
        dest.writeInt(current)
        dest.writeInt(last)
    }

    companion object {
        @kotlin.jvm.JvmField val CREATOR: android.os.Parcelable.Creator<XpFullItem> = XpFullItemCreator()
    }
}
