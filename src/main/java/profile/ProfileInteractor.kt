/*
 * Declares profile access: an observable, nullable profile stream, a flow built according to a
 * reload choice, and a suspending change signal.
 */
package profile

import com.example.englishapp.feature.profile.business.model.ProfileModel
import app.profile.data.ProfileFlow
import kotlinx.coroutines.flow.Flow

interface ProfileInteractor {
    fun observeProfile(): Flow<ProfileModel?>
    fun createFlow(forceReload: Boolean): ProfileFlow
    suspend fun notifyChanged()
}
