/*
 * A Parcelable with no fields. It writes one int, and its creator reads that int back, discards it
 * and returns a new instance, so the parcel position stays aligned.
 */
package app.contact2

import android.os.Parcel
import android.os.Parcelable

class ParcelableFlag: Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(1)
  }

  class ParcelableFlagCreator : Parcelable.Creator<ParcelableFlag> {

    override fun createFromParcel(parcel: Parcel): ParcelableFlag {
      parcel.readInt()
      return ParcelableFlag()
    }

    override fun newArray(size: Int): Array<ParcelableFlag?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @Suppress("unused")
    @JvmField
    val CREATOR: Parcelable.Creator<ParcelableFlag> = ParcelableFlagCreator()
  }
}
