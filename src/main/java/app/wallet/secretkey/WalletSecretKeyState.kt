/*
 * Immutable state for the private key screen, written to and read from a Parcel by hand so it
 * survives being saved and restored. Fields are read back in exactly the order they are written.
 * Defaults are an empty key and the CreateWallet flow.
 */
package app.wallet.secretkey

import android.os.Parcel
import android.os.Parcelable
import wallet4.WalletAction

data class WalletSecretKeyState(
    val key: String = "",
    val screenType: WalletAction = WalletAction.CreateWallet,
    val backupFileIdProgress: Boolean = false,
    val backupFileId: String? = null,
    val progress: Boolean = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match createFromParcel, and booleans are written as 1 or 0 ints.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        // The action is stored by its enum name, so renaming a constant makes restoring older
        // parcels fail in valueOf.
        dest.writeString(screenType.name)
        dest.writeInt(if (backupFileIdProgress) 1 else 0)
        dest.writeString(backupFileId)
        dest.writeInt(if (progress) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<WalletSecretKeyState> {
        override fun createFromParcel(source: Parcel): WalletSecretKeyState {
            return WalletSecretKeyState(
                key = source.readString()!!,
                screenType = WalletAction.valueOf(source.readString()!!),
                backupFileIdProgress = source.readInt() != 0,
                backupFileId = source.readString(),
                progress = source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<WalletSecretKeyState?> {
            return arrayOfNulls(size)
        }
    }
}
