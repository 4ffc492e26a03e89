/*
 * Holds a progress flag and nullable error text as parcelable screen state.
 */
package auth2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NewResetPasswordState(
    val isProgress: Boolean = false,
    val error: String? = null
) : Parcelable
