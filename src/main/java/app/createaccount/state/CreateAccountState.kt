/*
 * Holds five on/off flags for the create-account screen and moves them through an Android Parcel,
 * where the platform finds the creator through CREATOR. Writing and reading both follow
 * declaration order, so adding a flag means changing both sides together.
 */
package app.createaccount.state

import android.os.Parcel
import android.os.Parcelable

data class CreateAccountState(
    val isProgress: Boolean = false,
    val isShowPassword: Boolean = false,
    val isHidePassword: Boolean = false,
    val isError: Boolean = false,
    val isShowIcon: Boolean = false,
) : Parcelable {
    override fun writeToParcel(out: Parcel, i: Int) {
        // Each flag becomes 1 or 0. The creator treats any nonzero int as true, so isError = true
        // writes 1 and reads back true.
        out.writeInt(if (isProgress) 1 else 0)
        out.writeInt(if (isShowPassword) 1 else 0)
        out.writeInt(if (isHidePassword) 1 else 0)
        out.writeInt(if (isError) 1 else 0)
        out.writeInt(if (isShowIcon) 1 else 0)
    }

    override fun describeContents() = 0

    class CreateAccountStateCreator : Parcelable.Creator<CreateAccountState> {
        override fun createFromParcel(parcel: Parcel) =
            CreateAccountState(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
            )

        override fun newArray(size: Int) = arrayOfNulls<CreateAccountState?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreateAccountState> = CreateAccountStateCreator()
    }
}
