/*
 * Runs SkipRepeatCoroutine and then UpdateProgressCoroutine, each as its own separate intent on
 * the viewModel rather than inside this one.
 */
package app.wordset.training

import com.example.englishapp.feature.wordset.training.view.CydeLixViewModel
import org.orbitmvi.orbit.syntax.simple.intent

class RepeatClickedCoroutine(private val viewModel: CydeLixViewModel) {

    suspend operator fun invoke() {
        viewModel.intent { SkipRepeatCoroutine(viewModel)(this) }
        viewModel.intent { UpdateProgressCoroutine()(this) }
    }
}
