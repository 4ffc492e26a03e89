/*
 * Parcelable screen state holding the entered passcode, which is empty by default.
 */
package app.passcode

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EnterPasscodeViewState(val passcode: String = "") : Parcelable
