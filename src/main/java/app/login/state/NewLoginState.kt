/*
 * Immutable login screen flags that default to false. Parcelize generates the Parcelable code, so
 * the state can be put in a Bundle.
 */
package app.login.state

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NewLoginState(
    val isProgress: Boolean = false,
    val isShowPassword: Boolean = false,
    val isHidePassword: Boolean = false,
    val isError: Boolean = false,
    val isShowIcon: Boolean = false
) : Parcelable
