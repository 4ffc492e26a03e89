/*
 * A typed string result that can be stored in an Android Parcel, written as the int type followed
 * by the string value.
 */
package items

import android.os.Parcel
import android.os.Parcelable

data class ResultItem(
	val type: Int,
	val value: String,
) : Parcelable {

	override fun describeContents(): Int = 0

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeInt(type)
		out.writeString(value)
	}

	companion object {

		@JvmField
		val CREATOR: Parcelable.Creator<ResultItem> = ResultItemCreator()
	}

	class ResultItemCreator : Parcelable.Creator<ResultItem> {

		override fun createFromParcel(parcel: Parcel): ResultItem {
			// writeToParcel always writes a non-null value, so the !! throws NullPointerException
			// only when the parcel was not written by writeToParcel.
			return ResultItem(
				type = parcel.readInt(),
				value = parcel.readString()!!,
			)
		}

		override fun newArray(size: Int): Array<ResultItem?> = arrayOfNulls(size)
	}
}
