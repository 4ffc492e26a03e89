package app.ui.feedback

import com.example.englishapp.feature.wordset.learning.view.LearningWordsViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<LearningWordsState, *>.viewReady(viewModel: LearningWordsViewModel) {
    // Copies only setId and test from the view model's state; other fields stay.
    reduce {
        state.copy(
            setId = viewModel.state.setId,
            test = viewModel.state.test
        )
    }
}
