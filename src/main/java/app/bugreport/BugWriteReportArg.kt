/*
 * Parcelable bundle of a bug report's subject, content and report model, so it can be passed
 * between Android components.
 */
package app.bugreport

import android.os.Parcelable
import app.bugreport.model.BugReportModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class BugWriteReportArg(
    val subject: String,
    val content: String,
    val report: BugReportModel
) : Parcelable
