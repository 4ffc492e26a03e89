/*
 * Steps through wordSetHolder: while words remain it shows the next one as a Repeat training
 * screen, otherwise it moves on with nextTrain(false).
 */
package app.wordset.training

import com.example.englishapp.feature.wordset.training.view.CydeLixViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import trainingmvi.CydeLixAction
import trainingmvi.CydeLixState
import app.training.view.TrainType
import app.training.view.TrainViewState

class RememberClickCoroutine(private val viewModel: CydeLixViewModel) {

    suspend operator fun invoke(store: SimpleSyntax<CydeLixState, CydeLixAction>) {
        val wordPair = viewModel.wordSetHolder
        // hasNext is checked before next, so next is not called on an exhausted holder; the holder
        // lives in the viewModel, so each call consumes one word.
        if (wordPair.hasNext()) {
            val wordViewState = TrainViewState(
                word = wordPair.next(),
                trainType = TrainType.Repeat
            )
            store.postSideEffect(CydeLixAction.ShowTraining(wordViewState))
        } else {
            viewModel.nextTrain(false)
        }
    }

}
