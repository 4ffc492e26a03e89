package app.host.startup

import action.ReadyArg
import com.example.englishapp.feature.host.view.MainHostViewModel
import orbit.syntax.b

internal class ViewModelLaunchAction(private val viewModel: MainHostViewModel) :
    (ReadyArg) -> Unit {
    /**
     * The ready argument is ignored; the coroutine always starts with null.
     */
    override fun invoke(state: ReadyArg) {
        viewModel.b(OnViewReadyCoroutine(viewModel, null))
    }
}
