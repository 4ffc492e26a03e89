/*
 * Parcelable settings for a passcode screen: mode, confirmation step, back-button visibility.
 */
package app.wallet.model2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class TypedSelection(
    val screenType: ItemType, val isConfirmPasscode: Boolean, val isShowBackButton: Boolean
) : Parcelable
