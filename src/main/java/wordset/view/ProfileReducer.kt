package wordset.view

import com.example.englishapp.feature.profile.business.model.ProfileModel
import dw.WordSetState
import orbit.syntax.a_2

class ProfileReducer(private val profile: ProfileModel) : (a_2<*, *>) -> WordSetState {
    override fun invoke(reduceContext: a_2<*, *>): WordSetState {
        // The cast throws if the state is not a WordSetState. Only profile changes.
        return (reduceContext.a as WordSetState).copy(profile = profile)
    }
}
