/*
 * Wraps a Currency that may be absent so it can travel as a Parcelable, stored by its name after a
 * presence flag.
 */
package selection

import currency.Currency
import android.os.Parcel
import android.os.Parcelable

class OptionalTypeParcel(
	val value: Currency?,
) : Parcelable {

	override fun describeContents(): Int = 0

	override fun writeToParcel(out: Parcel, flags: Int) {
		val v = value
		// A null value is written as a single int 0. Otherwise the code writes 1 and then the
		// name, so the two cases take different lengths.
		if (v == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeString(v.name)
		}
	}

	companion object {

		@JvmField
		val CREATOR: Parcelable.Creator<OptionalTypeParcel> = OptionalTypeParcelCreator()
	}

	class OptionalTypeParcelCreator : Parcelable.Creator<OptionalTypeParcel> {

		/**
		 * Any flag other than 0 reads the name next and resolves it with Currency.valueOf, so the
		 * name must match one that Currency defines.
		 */
		override fun createFromParcel(
			parcel: Parcel,
		): OptionalTypeParcel = OptionalTypeParcel(
			value = if (parcel.readInt() == 0) null else Currency.valueOf(parcel.readString()),
		)

		override fun newArray(
			size: Int,
		): Array<OptionalTypeParcel?> = arrayOfNulls(size)
	}
}
