package app.wallet.model2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Sealed, so a when over it needs no else branch.
 */
sealed interface ItemType : Parcelable {

    @Parcelize
    object ItemTypeOne : ItemType

    @Parcelize
    object ItemTypeTwo : ItemType

    @Parcelize
    object ItemTypeThree : ItemType
}
