/*
 * Builds an Orbit reducer that puts the captured ProfileModel into the current WordSetState
 * through copy and leaves every other field as it finds it.
 */
package wordset.view

import com.example.englishapp.feature.profile.business.model.ProfileModel
import dw.WordSetState
import org.orbitmvi.orbit.syntax.simple.SimpleContext as a_2

class ProfileReducer(private val profile: ProfileModel) : (a_2<WordSetState>) -> WordSetState {
    override fun invoke(reduceContext: a_2<WordSetState>): WordSetState {
        // Only profile changes.
        return reduceContext.state.copy(profile = profile)
    }
}
