/*
 * Parcelable UI state for a word group, made of progress and error flags plus a list of parcelable
 * items. writeToParcel and createFromParcel must keep the same field order: the two flags as 0/1
 * ints, the item count, then each item.
 */
package app.wordgroup

import android.os.Parcel
import android.os.Parcelable

data class WordGroupState(
    val isProgress: Boolean = true,
    val isError: Boolean = false,
    val items: List<Parcelable> = listOf()
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(p0: Parcel, p1: Int) {
        p0.writeInt(isProgress.toInt())
        p0.writeInt(isError.toInt())
        // The count prefix tells the reader how many items follow; an empty list writes 0 and
        // reads back empty.
        p0.writeInt(items.size)
        items.forEach { p0.writeParcelable(it, p1) }
    }

    private fun Boolean.toInt(): Int = if (this) 1 else 0


    companion object CREATOR : Parcelable.Creator<WordGroupState> {

        /**
         * Any nonzero int reads as true, matching the 1 written for true.
         */
        private fun Int.toBoolean(): Boolean = this != 0

        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): WordGroupState {
            val isProgress = parcel.readInt().toBoolean()
            val isError = parcel.readInt().toBoolean()
            val itemSize = parcel.readInt()
            val items = ArrayList<Parcelable?>(itemSize)
            for (i in 0 until itemSize) {
                // Items load with this class's class loader, so their classes must be visible to
                // it.
                val item = parcel.readParcelable<Parcelable>(WordGroupState::class.java.classLoader)
                items.add(item)
            }
            // Entries are taken over as read, without a null check
            return WordGroupState(
                isProgress = isProgress,
                isError = isError,
                items = items as List<Parcelable>
            )
        }

        override fun newArray(size: Int): Array<WordGroupState?> {
            return arrayOfNulls(size)
        }
    }
}
