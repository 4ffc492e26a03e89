/*
 * Handles the continue button. requestFlow wraps a profile update that marks the loaded dorbeno as
 * learned, and collectRequest receives a reducer that sets isProgress and a finish step that logs
 * the close and exits. All three callbacks share one Orbit scope and read its state only when they
 * run, not when they are built.
 */
package app.dorbeno.state

import flows.collectRequest
import flows.requestFlow
import app.profile.data.ProfileRepositoryImpl
import com.example.englishapp.feature.dorbeno.view.DorbenoViewModel
import com.example.englishapp.feature.profile.data.model.request.UpdateProfileBody
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

class ContinueClickSuspendAction(
    private val viewModel: DorbenoViewModel
) : suspend (SimpleSyntax<DorbenoViewState, Any>) -> Unit {

    /**
     * Reads the dorbeno id from state when invoked, not when constructed.
     */
    class ProfileUpdateAction(
        private val viewModel: DorbenoViewModel,
        private val scope: SimpleSyntax<DorbenoViewState, Any>
    ) : suspend () -> Unit {
        /**
         * The profile API is reached through the preferences object's repository cast to
         * ProfileRepositoryImpl, so any other implementation fails with ClassCastException.
         */
        override suspend operator fun invoke() {
            val profileNameUpdater = viewModel.preferences
            // With no dorbeno loaded this throws, so no update is sent.
            val dorbenoId = scope.state.dorbeno?.id ?: error("Required value was null.")
            // Marks the dorbeno finished. For example, id 42 sends finishedPhrasebooks {"42":
            // "1"}.
            val updateProfileBody = UpdateProfileBody(phrasebooksLearned = mapOf(dorbenoId.toString() to "1"))
            (profileNameUpdater.profileRepository as ProfileRepositoryImpl).profileApi.updateProfile(updateProfileBody)
        }
    }

    class ContinueClickReduceAction(private val scope: SimpleSyntax<DorbenoViewState, Any>) :
        suspend (Boolean) -> Unit {
        /**
         * Copies the state with only isProgress changed to the flag given to this call, leaving
         * every other field as it was.
         */
        class LoadingStateReducer(private val flag: Boolean) : (SimpleContext<DorbenoViewState>) -> DorbenoViewState {
            override fun invoke(reduceScope: SimpleContext<DorbenoViewState>): DorbenoViewState {
                return reduceScope.state.copy(isProgress = this@LoadingStateReducer.flag)
            }
        }
        override suspend fun invoke(flag: Boolean) {
            scope.reduce(LoadingStateReducer(flag))
        }
    }

    class ContinueClickNavigateAction(
        private val viewModel: DorbenoViewModel,
        private val scope: SimpleSyntax<DorbenoViewState, Any>
    ) : suspend (Unit) -> Unit {
        /**
         * Uses the same close tracking as the back press but passes false; a missing open time or
         * id becomes 0.
         */
        override suspend fun invoke(result: Unit) {
            viewModel.trackDorbenoClose(
                scope.state.openTimeMillis ?: 0L,
                scope.state.dorbeno?.id ?: 0,
                false
            )
            viewModel.dorbenoRepository.exit()
        }
    }

    override suspend fun invoke(scope: SimpleSyntax<DorbenoViewState, Any>) {
        val updateCallback = ProfileUpdateAction(viewModel, scope)
        val reduceCallback = ContinueClickReduceAction(scope)
        val navigateCallback = ContinueClickNavigateAction(viewModel, scope)
        // The callbacks are built for each click, so each one is bound to this intent's scope.
        requestFlow(updateCallback).collectRequest(reduceCallback, navigateCallback)
    }
}
