/*
 * Loads the user's statistic, converts it to its UI model and puts it into profile state.
 */
package app.profile

import com.example.englishapp.feature.profile.view.ProfileViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import flows.collectResult
import flows.requestFlow

internal class UserStatisticLoader(
    private val viewModel: ProfileViewModel,
) : suspend (SimpleSyntax<ProfileState, ProfileEvent>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<ProfileState, ProfileEvent>) {
        with(syntax) {
            // The conversion runs inside the request block, so it is part of the same request as
            // the fetch.
            requestFlow {
                val statistic = viewModel.getStatistic.fetchStatistic(false)
                viewModel.statisticUIConverter.map(statistic)
            }.collectResult(onSuccess = { statisticUI ->
                reduce { state.copy(statistic = statisticUI) }
            })
        }
    }
}
