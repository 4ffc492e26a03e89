/*
 * Parcelable passcode screen state. The defaults describe a first entry: empty passcode and
 * repeat, no errors or progress, and the back button shown.
 */
package valtario

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class ValtaRioViewState(
    val passcode: String = "",
    val matchPasscode: String = "",
    val isConfirmPasscode: Boolean = false,
    val isPasscodeError: Boolean = false,
    val isScreenError: Boolean = false,
    val isProgress: Boolean = false,
    val isShowBackButton: Boolean = true,
) : Parcelable
