/*
 * Keeps the profile in WordSetState in step with the view model's profile cache. The outer job
 * starts repeatOnSubscription. Its block runs ProfileCollectorJob, which collects the cache flow.
 * For each emitted ProfileModel, ProfileEmitter reduces it into state with ProfileReducer.
 */
package wordset.view

import com.example.englishapp.feature.profile.business.model.ProfileModel
import com.example.englishapp.feature.wordset.set.view.WordsInWordSetViewModel
import dw.WordSetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax as b_2
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.syntax.simple.repeatOnSubscription

class ListenProfileJob(private val viewModel: WordsInWordSetViewModel) :
    suspend (b_2<WordSetState, Any>) -> Unit {

    private class ProfileCollectorJob(
        private val viewModel: WordsInWordSetViewModel,
        private val scope: b_2<WordSetState, Any>,
    ) :
        suspend (CoroutineScope) -> Unit {

        private class ProfileEmitter(private val scope: b_2<WordSetState, Any>) :
            FlowCollector<ProfileModel> {
            override suspend fun emit(profile: ProfileModel) {
                scope.reduce(ProfileReducer(profile))
            }
        }

        override suspend fun invoke(coroutineScope: CoroutineScope) {
            viewModel.profileCache.createFlow(false).collect(ProfileEmitter(scope))
        }
    }

    override suspend fun invoke(state: b_2<WordSetState, Any>) {
        // Orbit runs this block only while the container has subscribers and cancels it when none
        // remain, so the cache flow is collected only while some UI observes state.
        state.repeatOnSubscription { ProfileCollectorJob(viewModel, state)(this) }
    }
}
