/*
 * Holds five optional text values for the check-profile screen and moves them through an Android
 * Parcel. writeToParcel writes the fields in declaration order, and the nested creator reads them
 * back in that same order. The platform finds that creator through the static CREATOR field.
 */
package app.checkprofile.state

import android.os.Parcel
import android.os.Parcelable

data class CheckProfileState(
    val title: String? = null,
    val description: String? = null,
    val avatarUrl: String? = null,
    val rarity: String? = null,
    val button: String? = null,
) : Parcelable {
    /**
     * Any field may be null. writeString stores null and readString returns it, so nulls survive
     * the round trip.
     */
    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(title)
        out.writeString(description)
        out.writeString(avatarUrl)
        out.writeString(rarity)
        out.writeString(button)
    }

    override fun describeContents() = 0

    class CheckProfileStateCreator : Parcelable.Creator<CheckProfileState> {
        override fun createFromParcel(parcel: Parcel) =
            CheckProfileState(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )

        override fun newArray(size: Int) = arrayOfNulls<CheckProfileState?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckProfileState> = CheckProfileStateCreator()
    }
}
