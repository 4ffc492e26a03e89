/*
 * Parcelable state of the reset flow, holding each of the three passcode entries separately and
 * the current step, which starts at TypeOld.
 */
package passcode.reset

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ResetPasscodeViewState(
    val oldPasscode: String = "",
    val newPasscode: String = "",
    val confirmNewPasscode: String = "",
    val step: ResetStep = ResetStep.TypeOld
) : Parcelable
