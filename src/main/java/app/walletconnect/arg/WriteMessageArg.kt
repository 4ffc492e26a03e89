/*
 * Sends a topic and a ContactUsType through a Parcel, writing both as strings and rebuilding the
 * enum from its name on read.
 */
package app.walletconnect.arg

import android.os.Parcel
import android.os.Parcelable
import app.contactus2.ContactUsType

data class WriteMessageArg(
    val topic: String,
    val type: ContactUsType,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // createFromParcel reads in this same order: topic first, then the type's enum name.
        out.writeString(topic)
        out.writeString(type.name)
    }

    companion object CREATOR : Parcelable.Creator<WriteMessageArg> {
        override fun createFromParcel(parcel: Parcel): WriteMessageArg {
            return WriteMessageArg(
                parcel.readString()!!,
                ContactUsType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<WriteMessageArg>(size)
    }
}
