/*
 * A Parcelable wrapper around an optional Uri, with its parceling code generated by Parcelize.
 */
package app.splash3

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SplashArg(val uri: Uri?) : Parcelable
