/*
 * Sends PvP analytics events through Analytics. handleProfile loads the current profile in the
 * app-wide coroutine scope and hands it to a callback, such as the logger classes in this package.
 * logSettingsScreen sends a settings-screen event built from profile fields. Both paths tag their
 * events with the pair from buildPvpTypePair.
 */
package pvp.analytics

import timber.log.Timber

import app.analytics.Analytics
import dispatchers.DispatcherProvider
import profile.ProfileInteractor
import profile.ProfileInteractorImpl
import com.example.englishapp.feature.profile.business.model.ProfileModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import profile.status.isActiveProfile

class PvpAnalyticsInteractor(
    private val dispatcherProvider: DispatcherProvider,
    cacheProfileUseCase: ProfileInteractorImpl,
    val analyticsUseCase: Analytics,
) : PvpAnalyticsContract {

    // Stored under its general type; the constructor receives the concrete implementation.
    private val cacheProfileUseCase: ProfileInteractor = cacheProfileUseCase
    private val coroutineExceptionHandler = AnalyticsExceptionHandler(Timber.Forest)

    override fun handleProfile(handler: (ProfileModel) -> Unit) {
        dispatcherProvider.appScope().launch(coroutineExceptionHandler) {
            // Only the first emission of the profile flow is taken. An empty flow or any error
            // while reading it becomes null, so the handler is simply not called.
            runCatching { cacheProfileUseCase.createFlow(false).first() }
                .getOrNull()
                ?.let(handler)
        }
    }

    override fun logSettingsScreen(profile: ProfileModel) {
        val params = mapOf(
            "nft_id" to profile.nftAddress,
            "nft_visa_days_left" to (profile.visa.daysTotal - profile.visa.daysUsed),
            "nft_rarity" to profile.rarity,
            "nft_talent" to profile.talent,
            "nft_level" to profile.level,
            "skill_grammar" to profile.skills.grammar,
            "skill_listening" to profile.skills.listening,
            "skill_pronunciation" to profile.skills.pronouncing,
            "skill_vocabulary" to profile.skills.vocabulary,
            buildPvpTypePair(profile.isActiveProfile),
        )
        analyticsUseCase.logEvent("pvp_settings_screen", params)
    }

    companion object {

        fun buildPvpTypePair(isActiveProfile: Boolean): Pair<String, String> {
            // An active profile is logged as free PvP, and any other profile as nft.
            val value = if (isActiveProfile) "free" else "nft"
            return "pvp_type" to value
        }
    }
}
