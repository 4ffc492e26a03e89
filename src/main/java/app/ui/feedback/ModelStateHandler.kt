package app.ui.feedback

import learning2.LearningWordsState
import com.example.englishapp.feature.wordset.learning.view.LearningWordsViewModel

/**
 * Every delivered state triggers onViewReady again, so repeated states repeat that call.
 */
class ModelStateHandler(private val viewModel: LearningWordsViewModel) :
    (LearningWordsState) -> Unit {

    // Repeats the view-ready work of the ViewModel, whatever the state
    override fun invoke(state: LearningWordsState) {
        viewModel.onViewReady()
    }
}
