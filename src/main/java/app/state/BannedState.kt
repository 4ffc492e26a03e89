/*
 * Parcels an optional profile by hand: a 0 or 1 presence flag precedes the profile's data, so
 * reading must check that flag before anything else.
 */
package app.state

import android.os.Parcel
import android.os.Parcelable

import com.example.englishapp.model.data.ProfileResponse

data class BannedState(
    val profile: ProfileResponse? = null
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        if (profile == null)
            writeInt(0)
        else {
            writeInt(1)
            profile.writeToParcel(parcel, flags)
        }
        Unit
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<BannedState> {
        /**
         * A flag of 0 yields null; any other value reads a profile from the rest of the parcel.
         */
        override fun createFromParcel(parcel: Parcel) = BannedState(
            if (parcel.readInt() == 0) null else ProfileResponse.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<BannedState>(size)
    }
}
