/*
 * Navigates to the sending step for the selected bug type. It takes the selected item, fills the
 * content template with that type's key, copies the argument's report context into a
 * BugReportModel with the chosen type, and passes subject, filled content and model to
 * ScreenActions.openSubject.
 */
package bugreport.choose

import app.bugreport.model.BugReportModel
import app.navigation.ScreenActions
import app.typeutil.bugReportTypeKey
import com.example.englishapp.feature.report.bug.choose.view.ChooseBugViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

class SendSelectedBugCollector(private val viewModel: ChooseBugViewModel) {

    suspend operator fun invoke(scope: SimpleSyntax<ChooseBugState, ChooseBugEffect>) =
        with(scope) {
            // With no item selected it returns without navigating; if several are selected, find
            // takes the first one.
            val selectedItem =
                state.bugReportItems.find { it.isSelected } ?: return@with

            val argument = viewModel.bugChoiceArgs
            // Substitutes the selected bug type into the content template
            val action = argument
                .content
                .replace(
                    "type.event",
                    selectedItem.type.bugReportTypeKey()
                )
            val bugReport = argument.bugReport
            // Every field except type is copied unchanged from the argument's bug report.
            val args = BugReportModel(
                from = bugReport.from,
                type = selectedItem.type,
                isAfterMistake = bugReport.isAfterMistake,
                circleId = bugReport.circleId,
                dialogId = bugReport.dialogId,
                setId = bugReport.setId,
                wordId = bugReport.wordId,
                ruleId = bugReport.ruleId,
                gameId = bugReport.gameId,
                where = bugReport.where
            )
            viewModel.analyticsService.navigateTo(
                ScreenActions.openSubject(
                    argument.subject,
                    action,
                    args
                )
            )
        }
}
