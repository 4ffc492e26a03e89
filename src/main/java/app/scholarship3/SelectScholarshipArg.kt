/*
 * A Parcelable pair of scholarship readiness and origin, so it can travel in Android bundles.
 */
package app.scholarship3

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectScholarshipArg(
    val isScholarshipReady: Boolean,
    val from: ScholarshipRoutes.From,
) : Parcelable
