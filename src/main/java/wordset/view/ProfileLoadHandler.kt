/*
 * Ignores the state it is given and launches an Orbit intent that runs ListenProfileJob, which
 * starts feeding profile updates into state.
 */
package wordset.view

import com.example.englishapp.feature.wordset.set.view.WordsInWordSetViewModel
import dw.WordSetState
import org.orbitmvi.orbit.syntax.simple.intent

class ProfileLoadHandler(private val viewModel: WordsInWordSetViewModel) :
    (WordSetState) -> Unit {

    override fun invoke(p1: WordSetState) {
        viewModel.intent { ListenProfileJob(viewModel)(this) }
    }

}
