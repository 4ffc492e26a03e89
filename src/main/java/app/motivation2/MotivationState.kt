/*
 * Holds a list of Motivation items, a list of id strings and a WelcomeProgressModel, and writes
 * them to a Parcel by hand so the state can be saved and rebuilt. writeToParcel and
 * createFromParcel must handle the fields in the same order: item count, each item, the id list,
 * then the progress model.
 */
package app.motivation2

import android.os.Parcel
import android.os.Parcelable
import model.Motivation
import welcome.progress.WelcomeProgressModel

data class MotivationState(
    val items: List<Motivation> = listOf(),
    val idList: List<String> = listOf(),
    val welcomeProgress: WelcomeProgressModel = WelcomeProgressModel()
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * With two items this writes the int 2 and then two Motivation records, so the reader knows
     * how many records to read before the id list starts. Changing the order on one side alone
     * misaligns every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(items.size)
        items.forEach { item ->
            item.writeToParcel(dest, flags)
        }
        dest.writeStringList(idList)
        welcomeProgress.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MotivationState> = MotivationStateCreator()
    }

    class MotivationStateCreator : Parcelable.Creator<MotivationState> {
        override fun createFromParcel(source: Parcel): MotivationState {
            val size = source.readInt()
            val items = mutableListOf<Motivation>().apply {
                repeat(size) {
                    add(Motivation.CREATOR.createFromParcel(source))
                }
            }
            // The !! holds because writeStringList on a non-null list never writes the null
            // marker.
            val ids = source.createStringArrayList()!!
            val progress = WelcomeProgressModel.CREATOR.createFromParcel(source)
            return MotivationState(
                items,
                ids,
                progress
            )
        }

        override fun newArray(size: Int): Array<MotivationState?> {
            return arrayOfNulls(size)
        }
    }
}
