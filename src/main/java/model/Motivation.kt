/*
 * Holds one motivation entry as a Parcelable value. writeToParcel stores id, images, topic,
 * description and isActive (as 1 or 0) in that order, and CREATOR reads them back in the same
 * order through the primary constructor.
 */
package model

import android.os.Parcel
import android.os.Parcelable

data class Motivation(
    val id: String,
    val images: Int,
    val topic: Int,
    val description: Int,
    val isActive: Boolean = false,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(images)
        dest.writeInt(topic)
        dest.writeInt(description)
        dest.writeInt(if (isActive) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<Motivation> {
        override fun createFromParcel(parcel: Parcel): Motivation {
            return Motivation(
                parcel.readString() as String,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Motivation?> {
            return arrayOfNulls(size)
        }
    }
}
