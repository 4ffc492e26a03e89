package profile2

import com.example.englishapp.feature.profile.business.model.ProfileModel

/**
 * The profile use case as screens that care about the user's language and profile see it.
 */
interface LocaleManager {
    suspend fun getProfileFlow(): ProfileModel
}
