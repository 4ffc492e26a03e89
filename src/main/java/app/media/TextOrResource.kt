/*
 * Holds either a resource id or ready text, and can be written to a Parcel. Each subtype writes
 * its one field in writeToParcel and reads it back in its Parcel constructor, which its CREATOR
 * companion calls. Writing and reading must keep the same order and format.
 */
package app.media

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

sealed class TextOrResource : Parcelable{
    data class ResourceId(val resourceId: Int) : TextOrResource(){
        constructor(parcel: Parcel) : this(parcel.readInt()) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(resourceId)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ResourceId> {
            override fun createFromParcel(parcel: Parcel): ResourceId {
                return ResourceId(parcel)
            }

            override fun newArray(size: Int): Array<ResourceId?> {
                return arrayOfNulls(size)
            }
        }
    }
    /**
     * This class shares its name with kotlin.CharSequence, so the property type is fully qualified
     * to mean the standard type.
     */
    data class CharSequence(val charSequence: kotlin.CharSequence) : TextOrResource() {
        constructor(parcel: Parcel) : this(
            TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // TextUtils writes the text along with its supported spans, and CHAR_SEQUENCE_CREATOR
            // in the constructor above reads back that same layout.
            TextUtils.writeToParcel(charSequence, parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<CharSequence> {
            override fun createFromParcel(parcel: Parcel): CharSequence {
                return CharSequence(parcel)
            }

            override fun newArray(size: Int): Array<CharSequence?> {
                return arrayOfNulls(size)
            }
        }
    }
}
