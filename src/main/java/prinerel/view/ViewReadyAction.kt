package prinerel.view

import welcome.PrineRelState
import orbit.syntax.b

class ViewReadyAction(private val viewModel: PrineRelViewModel) :
    (PrineRelState) -> Unit {
    /**
     * The incoming state is ignored; every call starts the view-ready flow again.
     */
    override fun invoke(state: PrineRelState) {
        viewModel.b(OnViewReadyCoroutine(viewModel))
    }
}
