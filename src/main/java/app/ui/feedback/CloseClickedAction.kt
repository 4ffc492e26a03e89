/*
 * Exits the screen through the view model's data provider; it neither reads nor changes the
 * learning state passed in the store scope.
 */
package app.ui.feedback

import com.example.englishapp.feature.wordset.learning.view.LearningWordsViewModel
import learning2.LearningWordsState
import orbit.syntax.StoreScope

class CloseClickedAction(
    viewModel: LearningWordsViewModel
) : AppAction<LearningWordsViewModel, LearningWordsState, LearningWordsEffect> {
    override suspend fun LearningWordsViewModel.invoke(data: StoreScope<LearningWordsState, Any>) {
        dataProvider.exit()
    }
}
