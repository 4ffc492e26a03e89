package profile

import bb0.f_2
import com.example.englishapp.feature.profile.business.model.ProfileModel
import app.profile.data.ProfileFlow

/**
 * Observation, fetching and change notification for the current profile.
 */
interface ProfileInteractor {
    fun observeProfile(): f_2<ProfileModel?>
    fun createFlow(forceReload: Boolean): ProfileFlow
    suspend fun notifyChanged()
}
