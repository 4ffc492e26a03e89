/*
 * Holds one answer's position and text and flattens both into an Android Parcel so the value can
 * travel between components.
 */
package game.model

import android.os.Parcel
import android.os.Parcelable

data class AnswerModel(
  val position: Int,
  val text: String
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(position)
    out.writeString(text)
  }

  companion object CREATOR : Parcelable.Creator<AnswerModel> {
    override fun createFromParcel(parcel: Parcel): AnswerModel {
      val position = parcel.readInt()
      // Fields are read back in the order writeToParcel wrote them; a null text makes the
      // assertion below throw instead of building an answer.
      val text = parcel.readString()
      return AnswerModel(position, text!!)
    }

    override fun newArray(size: Int): Array<AnswerModel?> {
      return arrayOfNulls(size)
    }
  }
}
