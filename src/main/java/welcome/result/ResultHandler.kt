package welcome.result

import com.example.englishapp.feature.welcome.result.view.ResultTestViewModel
import app.result.ResultTestState

class ResultHandler(
    private val viewModel: ResultTestViewModel
) : (ResultTestState) -> Unit {
    /**
     * The state's contents are ignored; every call sends a new ResultTestIntent for viewModel.
     */
    override fun invoke(state: ResultTestState) {
        id0.e_2.b(viewModel, ResultTestIntent(viewModel, null))
    }
}
