package bugreport

/**
 * Where a bug report is opened from, as its callers pass it: the code that BugReportModel.from
 * also carries (2: a grammar rule).
 */
typealias BugReportFromParam = Int

/** The code as the open_bug_report event's "from" value. */
internal val BugReportFromParam.text: String get() = toString()

/** Logs that a bug report was opened, with what it is about; arguments that don't apply are null. */
interface BugReportLogger {
    fun logOpenBugReport(
        from: BugReportFromParam,
        ruleId: String?,
        where: String?,
        gameId: String?,
        isAfterMistake: Boolean?,
        circleId: Int?,
        dialogId: Int?,
        id: Int?,
        wordId: Int?,
    )
}
