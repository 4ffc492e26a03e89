/*
 * A field-less Parcelable whose parcel form is one int, written on save and read back on restore,
 * so every restored instance is a fresh empty object.
 */
package app.grammar.rules

import android.os.Parcel
import android.os.Parcelable

class EmptyParcelable : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EmptyParcelable> = object : Parcelable.Creator<EmptyParcelable> {
            override fun createFromParcel(parcel: Parcel): EmptyParcelable {
                // The int is read and discarded so the parcel position moves past what
                // writeToParcel wrote.
                parcel.readInt()
                return EmptyParcelable()
            }

            override fun newArray(size: Int): Array<EmptyParcelable?> {
                return arrayOfNulls(size)
            }
        }
    }
}
