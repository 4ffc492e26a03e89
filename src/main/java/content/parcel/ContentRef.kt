/*
 * Makes a model, a content type code and a content id passable as one Parcelable; writeToParcel
 * writes the model's own fields first, then type and id, and the creator reads them back in that
 * same order.
 */
package content.parcel

import android.os.Parcel
import android.os.Parcelable
import app.prilevik.PrileVikModel

class ContentRef(
    val model: PrileVikModel,
    // The content type's int code; written to the parcel as its decimal string
    val type: Int,
    val contentId: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        model.writeToParcel(parcel, flags)
        writeString(type.toString())
        writeString(contentId)
    }

    class ContentRefCreator : Parcelable.Creator<ContentRef> {
        /**
         * Reads in write order; a missing or non-numeric type string throws here.
         */
        override fun createFromParcel(parcel: Parcel) = ContentRef(
            PrileVikModel.CREATOR.createFromParcel(parcel),
            parcel.readString()!!.toInt(),
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<ContentRef?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContentRef> = ContentRefCreator()
    }
}
