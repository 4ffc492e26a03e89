package app.wallet.model2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The passcode screen's mode. Sealed, so a when over it needs no else branch.
 */
sealed interface ItemType : Parcelable {

    @Parcelize
    object Create : ItemType

    @Parcelize
    object Change : ItemType

    @Parcelize
    object ForgotPasscode : ItemType
}
