/*
 * Opens the bug report screen for the word now on screen and waits for the result. It runs as an
 * extension on the view model and reads the state through the store scope. It then navigates with
 * a fixed list of report reasons, a subject built from the state title, the shared content, and a
 * model that links the report to the set and the word.
 */
package app.ui.feedback

import app.bugreport.model.BugReportItem
import app.bugreport.model.BugReportModel
import app.navigation.ScreenActions
import com.github.terrakok.cicerone.ResultListener
import com.example.englishapp.feature.wordset.learning.view.LearningWordsViewModel
import learning2.LearningWordsState
import org.letmespeak.R
import orbit.syntax.StoreScope
import org.orbitmvi.orbit.syntax.simple.intent

class BugReportAction(
    viewModel: LearningWordsViewModel
) : AppAction<LearningWordsViewModel, LearningWordsState, LearningWordsEffect> {

    override suspend fun LearningWordsViewModel.invoke(data: StoreScope<LearningWordsState, Any>) {
        // getOrNull keeps a currentIndex outside the list, such as one on an empty word list, from
        // throwing; in that case the report carries a null wordId.
        val word = data.state.wordList.getOrNull(data.state.currentIndex)
        dataProvider.navigateTo(
            ScreenActions.openBugReport(
                listOf(
                    BugReportItem(R.string.word_report_mistake_in_eng_lang, false, 10),
                    BugReportItem(R.string.word_report_mistake_in_native_lang, false, 11),
                    BugReportItem(R.string.word_report_voice_problem, false, 12),
                    BugReportItem(R.string.word_report_picture_problem, false, 13),
                    BugReportItem(R.string.word_report_other_problem, false, 9)
                ),
                "Bug: Practice words, ${state.title}",
                buildCommonContent(data),
                BugReportModel(
                    4,
                    setId = state.index,
                    wordId = word?.id
                )
            )
        )
        // Registered after navigation; only a result exactly equal to true shows the report as sent,
        // any other value is ignored.
        dataProvider.setResultListener("key_choose_bug", object : ResultListener {
            override fun onResult(result: Any) {
                if (result == true) {
                    intent { onSentMessage() }
                }
            }
        })
    }
}
