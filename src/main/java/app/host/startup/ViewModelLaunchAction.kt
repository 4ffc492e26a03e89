/*
 * When invoked, it ignores the ReadyArg and starts the view model's view-ready coroutine inside an
 * orbit intent.
 */
package app.host.startup

import action.ReadyArg
import com.example.englishapp.feature.host.view.MainHostViewModel
import org.orbitmvi.orbit.syntax.simple.intent

internal class ViewModelLaunchAction(private val viewModel: MainHostViewModel) :
    (ReadyArg) -> Unit {
    override fun invoke(state: ReadyArg) {
        viewModel.intent { viewModel.OnViewReadyCoroutine() }
    }
}
