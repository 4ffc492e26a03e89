/*
 * Holds the found items and the welcome progress as a Parcelable whose parcel format is written by
 * hand. writeToParcel writes the item count, then each item, then the progress. CREATOR must read
 * them back in exactly that order, because any mismatch would shift every later read.
 */
package welcome.found

import android.os.Parcel
import android.os.Parcelable
import app.found.item.FoundItem
import welcome.progress.WelcomeProgressModel

data class WelcomeFoundState(
    val items: List<FoundItem> = listOf(),
    val welcomeProgress: WelcomeProgressModel = WelcomeProgressModel()
) : Parcelable {
    /**
     * Recomputed on each access as the sources of the selected items, in list order; it is empty
     * when no item is selected.
     */
    val flaggedTitles get() = items.filter { it.isSelected }.map { it.source }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WelcomeFoundState> {
            override fun createFromParcel(parcel: Parcel): WelcomeFoundState {
                val size = parcel.readInt()
                val items = ArrayList<FoundItem>(size)
                repeat(size) {
                    // The non-null assertion throws if a slot in the parcel reads back as null.
                    items.add(parcel.readParcelable(FoundItem::class.java.classLoader)!!)
                }
                val welcomeProgress = WelcomeProgressModel.CREATOR.createFromParcel(parcel)
                return WelcomeFoundState(items, welcomeProgress)
            }

            override fun newArray(size: Int): Array<WelcomeFoundState?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The item count comes first so that CREATOR knows how many items to read back
        out.writeInt(items.size)
        items.forEach {
            out.writeParcelable(it, flags)
        }
        welcomeProgress.writeToParcel(out, flags)
    }
}
