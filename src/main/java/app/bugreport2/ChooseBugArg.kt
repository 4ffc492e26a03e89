/*
 * Bundles bug report items, subject, content and a report model into one Parcelable, with
 * parceling generated by @Parcelize.
 */
package app.bugreport2

import android.os.Parcelable
import app.bugreport.model.BugReportItem
import app.bugreport.model.BugReportModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChooseBugArg(
    val bugReportItems: List<BugReportItem>,
    val subject: String,
    val content: String,
    val bugReport: BugReportModel
) : Parcelable
