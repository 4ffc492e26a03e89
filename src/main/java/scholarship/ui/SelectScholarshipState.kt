/*
 * Holds scholarship-selection screen state and writes it by hand to an Android Parcel.
 * writeToParcel and the Parcel constructor must handle the fields in the same order, with booleans
 * stored as 1 or 0 ints. A field added to one must be added to the other at the same position.
 * CREATOR passes incoming parcels to that constructor.
 */
package scholarship.ui

import android.os.Parcel
import android.os.Parcelable
import app.item.Item

data class SelectScholarshipState(
        val isScholarshipReady: Boolean,
        val isProgress: Boolean,
        val items: List<Item>,
        val isError: Boolean,
        val starts: Int,
        val energy: Int,
        val authToken: String?,
        val isCup: Boolean
) : Parcelable {

    constructor(source: Parcel) : this(
            source.readInt() != 0,
            source.readInt() != 0, mutableListOf<Item>().apply {
        repeat(times = source.readInt()) {
            // Reads back exactly as many items as the count says, and the !! throws if any item
            // comes back null.
            add(source.readParcelable(SelectScholarshipState::class.java.classLoader)!!)
        }
    },
            source.readInt() != 0,
            source.readInt(),
            source.readInt(),
            source.readString(),
            source.readInt() != 0
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeInt(if (isScholarshipReady) 1 else 0)
        writeInt(if (isProgress) 1 else 0)
        // Item count precedes the items so the reader knows how many to read
        writeInt(items.size)
        items.forEach { writeParcelable(it, flags) }
        writeInt(if (isError) 1 else 0)
        writeInt(starts)
        writeInt(energy)
        // A null authToken survives the round trip, since writeString and readString both carry
        // null.
        writeString(authToken)
        writeInt(if (isCup) 1 else 0)
    }

    override fun toString() =
            "SelectScholarshipState(isScholarshipReady=$isScholarshipReady, isProgress=$isProgress, " +
                    "items=$items, isError=$isError, starts=$starts, " +
                    "energy=$energy, authToken=$authToken, isCup=$isCup)"

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SelectScholarshipState> =
                SelectScholarshipStateCreator()
    }

    class SelectScholarshipStateCreator : Parcelable.Creator<SelectScholarshipState> {
        override fun createFromParcel(parcel: Parcel) = SelectScholarshipState(parcel)

        override fun newArray(size: Int): Array<SelectScholarshipState?> = arrayOfNulls(size)
    }
}
