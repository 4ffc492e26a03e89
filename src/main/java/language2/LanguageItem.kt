/*
 * Language entry with a code, flag, title and selected state. It implements Parcelable by hand so
 * it can pass through a Parcel.
 */
package language2

import android.os.Parcel
import android.os.Parcelable

data class LanguageItem(
    val code: String,
    val flag: String,
    val title: String,
    val isSelected: Boolean
) : Parcelable {

    override fun toString(): String {
        return "LanguageItem(code=$code, " +
                "flag=$flag, " +
                "title=$title, " +
                "isSelected=$isSelected)"
    }

    /**
     * Writes the fields in a fixed order, storing the boolean as 1 or 0. createFromParcel must
     * read them back in this same order.
     */
    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(code)
        out.writeString(flag)
        out.writeString(title)
        out.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class LanguageItemCreator : Parcelable.Creator<LanguageItem> {

        /**
         * Reads the three strings and then the int, in write order. A null string throws at the
         * non-null assertion.
         */
        override fun createFromParcel(parcel: Parcel): LanguageItem {
            return LanguageItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<LanguageItem?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LanguageItem> = LanguageItemCreator()
    }
}
