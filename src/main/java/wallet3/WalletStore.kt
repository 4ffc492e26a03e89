package wallet3

import android.content.SharedPreferences
import androidx.core.content.edit
import app.profile.data.ProfileRepository
import app.profile.data.ProfileRepositoryImpl
import kotlinx.coroutines.flow.first

class WalletStore(
    userIdSource: ProfileRepositoryImpl,
    private val preferences: SharedPreferences
) : AuthSessionStore {
    private val userIdSource: ProfileRepository = userIdSource

    suspend fun userId(profileRepository: ProfileRepository): String =
        (profileRepository as ProfileRepositoryImpl).getProfile(forceUpdate = true).first().ampId

    override suspend fun saveAccessToken(privateKey: String) {
        preferences.edit { putString("user_prefix_${userId(userIdSource)}", privateKey) }
    }

    override suspend fun getRefreshToken(): String? =
        preferences.getString("user_prefix_${userId(userIdSource)}", null)

    override suspend fun logoutUser() {
        preferences.edit { remove("user_prefix_${userId(userIdSource)}") }
    }

    override suspend fun saveRefreshToken(passcode: String) {
        preferences.edit { putString("passcode_prefix_${userId(userIdSource)}", passcode) }
    }

    override suspend fun getAccessToken(): String? =
        preferences.getString("passcode_prefix_${userId(userIdSource)}", null)

    override suspend fun clearAll() {
        preferences.edit { remove("passcode_prefix_${userId(userIdSource)}") }
    }

    override suspend fun clearSession() {
        preferences.edit { remove("is_backup_shown_prefix_${userId(userIdSource)}") }
    }

    override suspend fun isLoggedIn(): Boolean =
        preferences.getBoolean("is_backup_shown_prefix_${userId(userIdSource)}", true)

    override suspend fun setAnalyticsEnabled(isShown: Boolean) {
        preferences.edit { putBoolean("is_backup_shown_prefix_${userId(userIdSource)}", isShown) }
    }
}
