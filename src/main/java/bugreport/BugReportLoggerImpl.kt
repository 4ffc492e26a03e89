/*
 * Turns bug-report opening details into a single "open_bug_report" analytics event, mapping each
 * argument to a snake_case key.
 */
package bugreport

import app.analytics.Analytics

class BugReportLoggerImpl(val analyticsUseCase: Analytics) : BugReportLogger {
    override fun logOpenBugReport(
        from: BugReportFromParam,
        ruleId: String?,
        where: String?,
        gameId: String?,
        isAfterMistake: Boolean?,
        circleId: Int?,
        dialogId: Int?,
        id: Int?,
        wordId: Int?

    ) {
        // Null arguments go into the map as null values unchanged; only from is converted, through
        // its text property.
        analyticsUseCase.logEvent("open_bug_report", mapOf(
            "from" to from.text,
            "rule_id" to ruleId,
            "where" to where,
            "game_id" to gameId,
            "is_after_mistake" to isAfterMistake,
            "circle_id" to circleId,
            "dialog_id" to dialogId,
            "id" to id,
            "word_id" to wordId
        ))
    }
}
