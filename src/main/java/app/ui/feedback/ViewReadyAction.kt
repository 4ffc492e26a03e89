package app.ui.feedback

import learning2.LearningWordsState
import com.example.englishapp.feature.wordset.learning.view.LearningWordsViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<LearningWordsState, Any>.viewReady(viewModel: LearningWordsViewModel) {
    // Copies only setId and the words to learn from the view model's state; other fields stay.
    reduce {
        state.copy(
            setId = viewModel.state.index,
            wordList = viewModel.state.learningList
        )
    }
}
