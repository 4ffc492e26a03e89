/*
 * Holds an optional reward item and writes it to and reads it from a Parcel by hand.
 */
package wordset.reward

import android.os.Parcel
import android.os.Parcelable
import app.reward7.RewardItem as RewardItem2

data class WordSetRewardState(
	val item: RewardItem2? = null,
) : Parcelable {
	override fun describeContents(): Int = 0
	override fun writeToParcel(out: Parcel, flags: Int) {
		if (item == null) {
			// A 0 or 1 flag marks whether item data follows.
			out.writeInt(0)
		} else {
			out.writeInt(1)
			item.writeToParcel(out, flags)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<WordSetRewardState> = object : Parcelable.Creator<WordSetRewardState> {
			override fun createFromParcel(parcel: Parcel): WordSetRewardState {
				// The reader reads the flag in the same order as writeToParcel, then reads the
				// item only when the flag is nonzero.
				return WordSetRewardState(
					item = if (parcel.readInt() == 0) null else RewardItem2.CREATOR.createFromParcel(parcel),
				)
			}

			override fun newArray(size: Int): Array<WordSetRewardState?> = arrayOfNulls(size)
		}
	}
}
