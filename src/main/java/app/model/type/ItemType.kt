/*
 * Sealed set of three parcelable singleton item kinds, so a when over ItemType needs no else
 * branch.
 */
package app.model.type

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface ItemType : Parcelable {

    @Parcelize
    object ItemTypeOne : ItemType

    @Parcelize
    object ItemTypeTwo : ItemType

    @Parcelize
    object ItemTypeThree : ItemType
}
