/*
 * Carries combo state (a count, a multiplier and two flags) and writes it to a Parcel, defaulting
 * to zero and false for an empty combo.
 */
package game.model

import android.os.Parcel
import android.os.Parcelable

data class ComboModel(
  val count: Int = 0,
  val multiplication: Float = 0f,
  val isComboChange: Boolean = false,
  val isComboExplosion: Boolean = false
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(count)
    out.writeFloat(multiplication)
    // Booleans are stored as ints, 1 for true and 0 for false; createFromParcel maps any non-zero
    // value back to true.
    out.writeInt(if (isComboChange) 1 else 0)
    out.writeInt(if (isComboExplosion) 1 else 0)
  }

  companion object CREATOR : Parcelable.Creator<ComboModel> {
    override fun createFromParcel(parcel: Parcel): ComboModel {
      // Arguments are read positionally, so their order must match writeToParcel: int, float, int,
      // int.
      return ComboModel(
        parcel.readInt(),
        parcel.readFloat(),
        parcel.readInt() != 0,
        parcel.readInt() != 0
      )
    }

    override fun newArray(size: Int): Array<ComboModel?> {
      return arrayOfNulls(size)
    }
  }
}
