/*
 * Carries an event id and an active flag across a Parcel; CREATOR must read the string and then
 * the int, in the order writeToParcel wrote them.
 */
package app.events.model

import android.os.Parcel
import android.os.Parcelable

class TrackedEvent(
    val eventId: String,
    val active: Boolean
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(eventId)
        // Stored as 1 or 0; reading treats any nonzero value as true.
        out.writeInt(if (active) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrackedEvent> = object : Parcelable.Creator<TrackedEvent> {
            override fun createFromParcel(parcel: Parcel): TrackedEvent {
                return TrackedEvent(
                    parcel.readString()!!,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<TrackedEvent?> = arrayOfNulls(size)
        }
    }
}
