package wordset.view

import bb0.g_2
import com.example.englishapp.feature.profile.business.model.ProfileModel
import com.example.englishapp.feature.wordset.set.view.WordsInWordSetViewModel
import dw.WordSetState
import orbit.syntax.b_2
import orbit.syntax.d
import orbit.syntax.e
import ya0.i0_2

/**
 * Collects the profile cache and reduces each emitted profile into the screen state.
 */
class ListenProfileJob(private val viewModel: WordsInWordSetViewModel) :
    suspend (b_2<WordSetState, Any?>) -> Unit {

    private class ProfileCollectorJob(
        private val viewModel: WordsInWordSetViewModel,
        private val scope: b_2<WordSetState, *>,
    ) :
        suspend (i0_2) -> Unit {

        private class ProfileEmitter(private val scope: b_2<WordSetState, *>) :
            g_2<ProfileModel> {
            override suspend fun emit(profile: ProfileModel) {
                // Each emission is its own reduction, so the most recent profile ends up in state.
                scope.d(ProfileReducer(profile))
            }
        }

        override suspend fun invoke(coroutineScope: i0_2) {
            // Suspends for as long as the cache flow keeps emitting.
            viewModel.profileCache.listen(false).collect(ProfileEmitter(scope))
        }
    }

    override suspend fun invoke(state: b_2<WordSetState, Any?>) {
        state.e(ProfileCollectorJob(viewModel, state))
    }
}
