/*
 * Parcelable wallet request that writes its action by enum name and its flag as 1 or 0. The theme
 * version is written as a presence marker, followed by an encoded string when present.
 * createFromParcel reads the same fields in the same order.
 */
package wallet4

import android.os.Parcel
import android.os.Parcelable
import coins.CollectCoinsCoroutine

class WalletRequest(
    val type: WalletAction,
    val enabled: Boolean,
    val themeVersion: Int) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(type.name)

            writeInt(if(enabled) 1 else 0)

            // 0 stands for "no value" and is written as a missing marker
            if(themeVersion == 0) {
                writeInt(0)
            } else {
                writeInt(1)
                // The read side must use the matching CollectCoinsCoroutine.decode on this string.
                writeString(CollectCoinsCoroutine.encode(themeVersion))
            }

        }
    }

    companion object CREATOR : Parcelable.Creator<WalletRequest> {
        override fun createFromParcel(parcel: Parcel): WalletRequest {

            // A zero marker reads back as themeVersion 0, so a stored 0 round-trips unchanged. An
            // unknown action name makes valueOf throw.
            return WalletRequest(
                type = WalletAction.valueOf(
                    parcel.readString()!!
                ),
                enabled = parcel.readInt() != 0,
                themeVersion = if(parcel.readInt() != 0 ) CollectCoinsCoroutine.decode(parcel.readString()!!) else 0
            )
        }

        override fun newArray(size: Int): Array<WalletRequest?> {
            return arrayOfNulls(size)
        }
    }

}
