/*
 * Holds a question's original phrase, its answer variants and an optional goal, and round-trips
 * them through a Parcel in field order.
 */
package game.model

import android.os.Parcel
import android.os.Parcelable

data class PvpQuestionModel(
  val originalPhrase: String,
  val allVariants: List<String>,
  val goal: String?
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(originalPhrase)
    // Pairs with createStringArrayList on read, so the list comes back as an ArrayList.
    out.writeStringList(allVariants)
    // Goal is nullable, so it is read back without an assertion and a written null stays null.
    out.writeString(goal)
  }

  companion object CREATOR : Parcelable.Creator<PvpQuestionModel> {
    override fun createFromParcel(parcel: Parcel): PvpQuestionModel {
      return PvpQuestionModel(
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        parcel.readString()
      )
    }

    override fun newArray(size: Int): Array<PvpQuestionModel?> {
      return arrayOfNulls(size)
    }
  }
}
