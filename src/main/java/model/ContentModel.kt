/*
 * Holds one content item as an immutable value that Android can pass in a Parcel. writeToParcel
 * and CREATOR.createFromParcel share one field order, so a change to either must be mirrored in
 * the other.
 */
package model

import android.os.Parcel
import android.os.Parcelable

data class ContentModel(
    val type: String,
    val images: Int,
    val topic: Int,
    val id: Int,
    val isActive: Boolean = false,
    val backgroundColor: Int
) :Parcelable {
    /**
     * Takes images and topic before type, and always leaves isActive false.
     */
    constructor(images: Int, topic: Int, type: String, id: Int, backgroundColor: Int) :
            this(type, images, topic, id, false, backgroundColor)

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Folds all six properties with a factor of 31, counting isActive as 1 or 0, so instances
     * equal under the generated equals also hash equally.
     */
    override fun hashCode(): Int {
        var result = images
        result = result * 31 + topic
        result = result * 31 + type.hashCode()
        result = result * 31 + id
        result = result * 31 + backgroundColor
        return result * 31 + (if (isActive) 1 else 0)
    }

    override fun toString(): String {
        return "ContentModel(images=$images, topic=$topic, type=$type, id=$id, " +
                "backgroundColor=$backgroundColor, isActive=$isActive)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(images)
        dest.writeInt(topic)
        dest.writeString(type)
        dest.writeInt(id)
        dest.writeInt(backgroundColor)
        dest.writeInt(if (isActive) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ContentModel> {
        override fun createFromParcel(parcel: Parcel): ContentModel {
            val images = parcel.readInt()
            val topic = parcel.readInt()
            // The !! turns a null string into an exception instead of a null type.
            val type = parcel.readString()!!
            val id = parcel.readInt()
            val color = parcel.readInt()
            val boolActive = parcel.readInt() != 0
            return ContentModel(type, images, topic, id, boolActive,color)
        }

        override fun newArray(size: Int): Array<ContentModel?> {
            return arrayOfNulls(size)
        }
    }

}
