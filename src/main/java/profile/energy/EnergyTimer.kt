/*
 * Contract for building shared countdown flows of energy time, where null means no flow.
 */
package profile.energy

import com.example.englishapp.feature.profile.business.model.ProfileModel
import kotlinx.coroutines.flow.SharedFlow

interface EnergyTimer {
    fun createTimer(profile: ProfileModel): SharedFlow<Long>?
    fun createInnerTime(seconds: Long): SharedFlow<Long>?
}
