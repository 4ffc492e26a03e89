/*
 * Orbit reducer that copies the profile carried by the view model's banned argument into
 * BannedState, leaving every other state field unchanged.
 */
package app.banned

import app.state.BannedState
import com.example.englishapp.feature.banned.view.BannedViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * This is called when the view is ready.
 */
internal suspend fun <SE : Any> SimpleSyntax<BannedState, SE>.BannedOnViewReady(viewModel: BannedViewModel) = reduce {
    val profile = viewModel.bannedArgument.profile
    state.copy(
        profile = profile
    )
}
