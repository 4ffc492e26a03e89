/*
 * A Parcelable pair of title and description strings. It has value equality over both, and the
 * nested creator reads the strings back in the order writeToParcel wrote them.
 */
package app.model.items

import android.os.Parcel
import android.os.Parcelable

class RuleItem(
    val title: String,
    val description: String
) : Parcelable {
    constructor(): this("", "")
    override fun describeContents() = 0
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RuleItem) return false
        if (title != other.title) return false
        if (description != other.description) return false
        return true
    }

    override fun hashCode(): Int {
        // Title "a" with description "b" hashes to 31*97+98 = 3105, combining both strings as
        // equals does.
        var result = title.hashCode()
        result = 31 * result + description.hashCode()
        return result
    }

    override fun toString(): String {
        return "RuleItem(title=$title, description=$description)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) = out.run{
        writeString(title)
        writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RuleItem> = RuleItemCreator()
    }

    class RuleItemCreator: Parcelable.Creator<RuleItem> {
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            // Reads title and then description, matching the write order. The !! asserts that both
            // strings come back non-null, since the constructor requires non-null Strings.
            RuleItem(
                title = parcel.readString()!!,
                description = parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<RuleItem?> = arrayOfNulls(size)
    }
}
