/*
 * Parcelable state made of a list of GrammarListItem values and an error flag. Both secondary
 * constructors give the same fixed state, because the Int argument is never read. Writing and
 * reading share one layout: the item count, then each item as a nested Parcelable, then the flag
 * as 0 or 1. Changing one side alone breaks the other.
 */
package app.grammar2

import android.os.Parcel
import android.os.Parcelable
import app.model.grammar.GrammarListItem

data class GrammarListState(
    val data: List<GrammarListItem>,
    val isError: Boolean
) : Parcelable {

    constructor() : this(0)

    /**
     * i is ignored; the result is DoneItem, a "Beginner" level item and four ReadyItem entries,
     * with isError false.
     */
    constructor(i: Int) : this(
        listOf(
            GrammarListItem.DoneItem,
            GrammarListItem.LevelItem("Beginner"),
            GrammarListItem.ReadyItem,
            GrammarListItem.ReadyItem,
            GrammarListItem.ReadyItem,
            GrammarListItem.ReadyItem,
        ),
        false
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcelOut: Parcel, flags: Int) {
        parcelOut.writeInt(data.size)
        for (item in data) {
            parcelOut.writeParcelable(item, flags)
        }
        parcelOut.writeInt(if (isError) 1 else 0)
    }

    private class GrammarListStateCreator : Parcelable.Creator<GrammarListState> {
        override fun createFromParcel(parcelIn: Parcel): GrammarListState {
            val size = parcelIn.readInt()
            val list = ArrayList<GrammarListItem>(size)
            repeat(size) {
                // The class loader lets readParcelable rebuild GrammarListItem subclasses; !!
                // throws if an entry comes back null.
                list.add(parcelIn.readParcelable<GrammarListItem>(GrammarListState::class.java.classLoader)!!)
            }
            val isError = parcelIn.readInt() != 0
            return GrammarListState(list, isError)
        }

        override fun newArray(size: Int): Array<GrammarListState?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GrammarListState> = GrammarListStateCreator()
    }
}
