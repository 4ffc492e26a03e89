/*
 * Parcelable value holding a title number, a selection flag and an integer type, with
 * field-by-field equality and hashing. writeToParcel and CREATOR.createFromParcel must keep the
 * same field order: title first, then the selection flag as an int, then type as a string.
 */
package app.bugreport.model

import android.os.Parcel
import android.os.Parcelable
import app.typeutil.bugReportTypeEnumName
import app.typeutil.bugReportTypeName
import app.typeutil.bugReportTypeOrdinal
import hashing.IntHasher

class BugReportItem(
    val title: Int,
    val isSelected: Boolean,
    val type: Int,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(title)
        // The flag crosses as 1 or 0; createFromParcel reads any non-zero int back as true.
        out.writeInt(if (isSelected) 1 else 0)
        // type travels as the string from bugReportTypeEnumName and comes back through
        // bugReportTypeOrdinal, so those two conversions must stay inverse.
        out.writeString(type.bugReportTypeEnumName())
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BugReportItem) return false

        if (title != other.title) return false
        if (isSelected != other.isSelected) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title
        result = 31 * result + (if (isSelected) 1 else 0)
        result = 31 * result + IntHasher.hash(type)
        return result
    }

    override fun toString(): String {
        return "BugReportItem(title=$title, isSelected=$isSelected, type=${type.bugReportTypeName()})"
    }

    companion object CREATOR : Parcelable.Creator<BugReportItem> {
        override fun createFromParcel(parcel: Parcel): BugReportItem {
            return BugReportItem(
                title = parcel.readInt(),
                isSelected = parcel.readInt() != 0,
                type = parcel.readString().bugReportTypeOrdinal(),
            )
        }

        override fun newArray(size: Int): Array<BugReportItem?> = arrayOfNulls(size)
    }
}
