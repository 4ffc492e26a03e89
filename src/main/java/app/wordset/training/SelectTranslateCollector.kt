/*
 * Compares the chosen text with the current word and starts either the success flow or the failure
 * flow on the view model.
 */
package app.wordset.training

import app.training.view.TrainAnimation
import com.example.englishapp.feature.wordset.training.view.CydeLixViewModel
import orbit.syntax.StoreScope
import orbit.syntax.collectLatestIn
import trainingmvi.CydeLixAction
import trainingmvi.CydeLixState

internal class SelectTranslateCollector(
    private val viewModel: CydeLixViewModel,
    private val text: String,
    private val animationType: TrainAnimation
) : suspend (StoreScope<CydeLixState, CydeLixAction>) -> Unit {

    override suspend fun invoke(it: StoreScope<CydeLixState, CydeLixAction>) {
        // After the training is finished, the word comes from the current word pair instead.
        val word = if (viewModel.finished) {
            viewModel.getCurrentWordPair().word
        } else viewModel.getCurrentWord()
        // Case is ignored and either form counts, e.g. "CAT" matches a targetWord of "cat".
        if (text.equals(word.nativeWord, true)
            || text.equals(word.targetWord, true)
        ) {
            viewModel.collectLatestIn(SuccessCollector(viewModel, animationType))
        } else {
            viewModel.collectLatestIn { OnFailCoroutine(viewModel, text)(this) }
        }
    }


}
