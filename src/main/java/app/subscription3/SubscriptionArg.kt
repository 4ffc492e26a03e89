/*
 * Wraps a PopupSource so it can pass through a Parcel, stored by the name of its enum constant.
 */
package app.subscription3

import android.os.Parcel
import android.os.Parcelable
import app.purchase.PopupSource

data class SubscriptionArg(
    val from: PopupSource,
): Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes the constant name so that createFromParcel can restore it with valueOf.
        out.writeString(from.name)
    }

    class SubscriptionArgCreator : Parcelable.Creator<SubscriptionArg> {

        override fun createFromParcel(parcel: Parcel): SubscriptionArg {
            return SubscriptionArg(
                from = PopupSource.valueOf(parcel.readString()!!),
            )
        }

        override fun newArray(size: Int): Array<SubscriptionArg?> {
            return arrayOfNulls(size)
        }
    }

    companion object CREATOR : Parcelable.Creator<SubscriptionArg> by SubscriptionArgCreator()
}
