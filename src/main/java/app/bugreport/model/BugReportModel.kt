/*
 * Parcelable set of bug-report context fields: a required from number, optional ids and strings, a
 * type where 0 means unset, and an optional after-mistake flag. writeToParcel and
 * CREATOR.createFromParcel walk the fields in one fixed order. Each optional number or flag is
 * preceded by an int marker, 0 for absent or 1 for present. equals and hashCode cover all ten
 * fields.
 */
package app.bugreport.model

import android.os.Parcel
import android.os.Parcelable
import app.typeutil.bugReportTypeEnumName
import app.typeutil.bugReportTypeName
import app.typeutil.bugReportTypeOrdinal
import hashing.IntHasher

class BugReportModel(
    val from: Int,
    val ruleId: String? = null,
    val gameId: String? = null,
    val where: String? = null,
    // 0 означает, что тип не задан
    val type: Int = 0,
    val isAfterMistake: Boolean? = null,
    val circleId: Int? = null,
    val dialogId: Int? = null,
    val setId: Int? = null,
    val wordId: Int? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // from is written as its decimal string and parsed back with toInt, so 7 goes out as "7"
        // and returns as 7.
        out.writeString(from.toString())
        out.writeString(ruleId)
        out.writeString(gameId)
        out.writeString(where)
        // Type 0 writes only the 0 marker and no string, so an unset type never goes through
        // bugReportTypeEnumName; any other value writes 1 and then its name string.
        if (type == 0) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(type.bugReportTypeEnumName())
        }
        // Three cases: null writes a single 0, false writes 1 then 0, and true writes 1 then 1.
        if (isAfterMistake == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isAfterMistake) 1 else 0)
        }
        // The four id fields below follow the same marker pattern, so a null id takes one int in
        // the parcel and a set id takes two.
        if (circleId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(circleId)
        }
        if (dialogId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(dialogId)
        }
        if (setId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(setId)
        }
        if (wordId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(wordId)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BugReportModel) return false

        if (from != other.from) return false
        if (ruleId != other.ruleId) return false
        if (gameId != other.gameId) return false
        if (where != other.where) return false
        if (type != other.type) return false
        if (isAfterMistake != other.isAfterMistake) return false
        if (circleId != other.circleId) return false
        if (dialogId != other.dialogId) return false
        if (setId != other.setId) return false
        if (wordId != other.wordId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = IntHasher.hash(from)
        result = 31 * result + (ruleId?.hashCode() ?: 0)
        result = 31 * result + (gameId?.hashCode() ?: 0)
        result = 31 * result + (where?.hashCode() ?: 0)
        // An unset type adds 0 to the hash instead of passing through IntHasher.
        result = 31 * result + (if (type == 0) 0 else IntHasher.hash(type))
        result = 31 * result + (isAfterMistake?.hashCode() ?: 0)
        result = 31 * result + (circleId?.hashCode() ?: 0)
        result = 31 * result + (dialogId?.hashCode() ?: 0)
        result = 31 * result + (setId?.hashCode() ?: 0)
        result = 31 * result + (wordId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BugReportModel(from=" + from + ", ruleId=" + ruleId + ", gameId=" + gameId + ", where=" +
            where + ", type=" + type.bugReportTypeName() + ", isAfterMistake=" + isAfterMistake + ", circleId=" +
            circleId + ", dialogId=" + dialogId + ", setId=" + setId + ", wordId=" + wordId + ")"
    }

    companion object CREATOR : Parcelable.Creator<BugReportModel> {
        override fun createFromParcel(parcel: Parcel): BugReportModel {
            // from arrives as the string written above, so the two conversions must stay paired.
            val from = parcel.readString()!!.toInt()
            val ruleId = parcel.readString()
            val gameId = parcel.readString()
            val where = parcel.readString()
            // From here each read takes the marker first and reads the value only when the marker
            // is non-zero, matching the write order exactly; reordering either side shifts every
            // later field.
            val type = if (parcel.readInt() == 0) 0 else parcel.readString().bugReportTypeOrdinal()
            // A marker of 1 followed by 0 yields false, not null.
            val isAfterMistake = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val circleId = if (parcel.readInt() == 0) null else parcel.readInt()
            val dialogId = if (parcel.readInt() == 0) null else parcel.readInt()
            val setId = if (parcel.readInt() == 0) null else parcel.readInt()
            val wordId = if (parcel.readInt() == 0) null else parcel.readInt()
            return BugReportModel(from, ruleId, gameId, where, type, isAfterMistake, circleId, dialogId, setId, wordId)
        }

        override fun newArray(size: Int): Array<BugReportModel?> = arrayOfNulls(size)
    }
}
