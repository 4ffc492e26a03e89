/*
 * Parcelable screen state holding only a nullable avatar URL.
 */
package app.terminate

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TerminateContractState(
    val avatarUrl: String?,
) : Parcelable
