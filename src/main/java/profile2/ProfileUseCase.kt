/*
 * Refreshes the profile and returns its first emission, after setting the analytics identity and
 * scheduling an energy notification for it. The repository flow is indexed so that identity setup
 * is keyed to index zero. ProfileFlowCollector then unwraps it before first() takes a single
 * value.
 */
package profile2

import app.analytics.Analytics
import app.profile.data.ProfileRepository
import app.profile.data.ProfileRepositoryImpl
import app.schedule.ProfileNotifier
import com.example.englishapp.feature.profile.business.model.ProfileModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.withIndex

class ProfileUseCase(
    profileRepository: ProfileRepositoryImpl,
    val analyticsUseCase: Analytics,
    val scheduleEnergyNotificationWork: ProfileNotifier
) : LocaleManager {
    val profileRepository: ProfileRepository = profileRepository

    override suspend fun getProfileFlow(): ProfileModel {
        // This cast always succeeds, because the field is assigned from the ProfileRepositoryImpl
        // constructor argument.
        val requestFlow = (profileRepository as ProfileRepositoryImpl).refreshProfile()
        val indexedFlow = requestFlow.withIndex()
        val sideEffectFlow = indexedFlow.onEach { indexedValue ->
            val index = indexedValue.index
            val profile = indexedValue.value
            // Analytics identity is set only for the first emitted profile
            if (index == 0) {
                val ampId = profile.ampId
                analyticsUseCase.setUserId(ampId)
                analyticsUseCase.setLanguage(profile.nativeLanguage.code)
                analyticsUseCase.setUserProperties(mapOf(Pair("nft_id", profile.nftAddress)))
                val login = profile.login
                if (login != null) {
                    analyticsUseCase.setUserProperty(Pair("email", login))
                }
            }
            scheduleEnergyNotificationWork.schedule(profile)
        }
        // first() stops collection after one profile, so the side effects run once per call, and
        // an empty flow throws NoSuchElementException.
        return ProfileFlowCollector(sideEffectFlow).first()
    }
}
