/*
 * Holds the state for one word set and flattens it into a Parcel field by field. It covers two
 * progress flags, an optional model and words item, start and end cup progress, and a total. The
 * parcel stores no field names, so writeToParcel and createFromParcel must match exactly in field
 * order and in the presence markers used for nullable fields.
 */
package app.training.state

import android.os.Parcel
import android.os.Parcelable
import app.prilevik.PrileVikModel
import app.progress2.TrainingWordsItem
import app.training.ui.CupsProgressItem

/**
 * Defaults give a fresh state: progress on, no model or item, cup progress at 0 and 0, total 100
 * and no animation.
 */
data class NewBrilaZoState(
    val wordSetId: Int = 0,
    val isProgress: Boolean = true,
    val model: PrileVikModel? = null,
    val item: TrainingWordsItem? = null,
    val startCupsProgress: CupsProgressItem = CupsProgressItem(0, 0),
    val endCupsProgress: CupsProgressItem = CupsProgressItem(0, 0),
    val total: Int = 100,
    val isProgressAnimate: Boolean = false
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(wordSetId)
        // Booleans are stored as the ints 1 or 0, and the reader treats any non-zero value as
        // true.
        dest.writeInt(if(isProgress) 1 else 0)
        // Each nullable object gets an int marker, 0 for absent and 1 for present, and its own
        // fields follow only when it is present.
        if(model == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            model.writeToParcel(dest, flags)
        }
        if(item == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            item.writeToParcel(dest, flags)
        }
        // Both cup-progress items are non-null, so they are written without a marker and read back
        // directly through CupsProgressItem.CREATOR.
        startCupsProgress.writeToParcel(dest, flags)
        endCupsProgress.writeToParcel(dest, flags)
        dest.writeInt(total)
        dest.writeInt(if(isProgressAnimate) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<NewBrilaZoState> {
        override fun createFromParcel(p: Parcel): NewBrilaZoState {
            val wordSetId = p.readInt()
            val isProgress = p.readInt() != 0
            // The marker lets a null value round-trip: with model null the parcel holds 0 here,
            // and reading goes straight on to the item marker.
            val model = if(p.readInt() != 0) PrileVikModel.CREATOR.createFromParcel(p) else null
            val item = if(p.readInt() != 0) TrainingWordsItem.CREATOR.createFromParcel(p) else null
            val startCupsProgress = CupsProgressItem.CREATOR.createFromParcel(p)
            val endCupsProgress = CupsProgressItem.CREATOR.createFromParcel(p)
            val total = p.readInt()
            val isProgressAnimate = p.readInt() != 0
            return NewBrilaZoState(
                wordSetId,
                isProgress,
                model,
                item,
                startCupsProgress,
                endCupsProgress,
                total,
                isProgressAnimate
            )
        }

        override fun newArray(size: Int): Array<NewBrilaZoState?>  = arrayOfNulls(size)
    }

}
