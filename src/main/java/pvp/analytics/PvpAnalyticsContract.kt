package pvp.analytics

import com.example.englishapp.feature.profile.business.model.ProfileModel

/** The PvP analytics that the settings and game screens call; PvpAnalyticsInteractor implements it. */
interface PvpAnalyticsContract {
    fun handleProfile(handler: (ProfileModel) -> Unit)

    fun logSettingsScreen(profile: ProfileModel)
}
