/*
 * Orbit reducer that copies the current profile state with isRefreshing set to the isLoading flag
 * of a Loading result.
 */
package app.profile

import result.ActivateResult
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class ProfileUpdateReducer(
    private val update: ActivateResult.Loading,
) : (SimpleContext<ProfileState>) -> ProfileState {
    override fun invoke(scope: SimpleContext<ProfileState>): ProfileState =
        scope.state.copy(
            isRefreshing = update.isLoading,
        )
}
