/*
 * Result listener that ignores the result value and starts a view-model intent calling
 * onRewardDismiss with the view model and that intent's scope.
 */
package app.brilazo.ui

import com.example.englishapp.feature.wordset.new_end.view.NewBrilaZoViewModel
import com.github.terrakok.cicerone.ResultListener
import org.orbitmvi.orbit.syntax.simple.intent

internal class RewardCloseListener(
    private val viewModel: NewBrilaZoViewModel,
) : ResultListener {
    override fun onResult(it: Any) {
        viewModel.intent { onRewardDismiss(viewModel, this) }
    }
}
