/*
 * Holds a rule's numeric id and title and writes them to a Parcel as a long followed by a string.
 */
package game.model

import android.os.Parcel
import android.os.Parcelable

data class RuleModel(
  val id: Long,
  val title: String
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeLong(id)
    out.writeString(title)
  }

  companion object CREATOR : Parcelable.Creator<RuleModel> {
    /**
     * Reads the long before the string to mirror writeToParcel; a null title throws through the
     * non-null assertion.
     */
    override fun createFromParcel(parcel: Parcel): RuleModel {
      return RuleModel(
        parcel.readLong(),
        parcel.readString()!!
      )
    }

    override fun newArray(size: Int): Array<RuleModel?> {
      return arrayOfNulls(size)
    }
  }
}
