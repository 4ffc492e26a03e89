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

    override suspend fun savePrivateKey(privateKey: String) {
        preferences.edit { putString("user_prefix_${userId(userIdSource)}", privateKey) }
    }

    override suspend fun getPrivateKey(): String? =
        preferences.getString("user_prefix_${userId(userIdSource)}", null)

    override suspend fun clearPrivateKey() {
        preferences.edit { remove("user_prefix_${userId(userIdSource)}") }
    }

    override suspend fun setPasscode(passcode: String) {
        preferences.edit { putString("passcode_prefix_${userId(userIdSource)}", passcode) }
    }

    override suspend fun getPasscode(): String? =
        preferences.getString("passcode_prefix_${userId(userIdSource)}", null)

    override suspend fun clearPasscode() {
        preferences.edit { remove("passcode_prefix_${userId(userIdSource)}") }
    }

    override suspend fun clearIsBackupShown() {
        preferences.edit { remove("is_backup_shown_prefix_${userId(userIdSource)}") }
    }

    override suspend fun isBackupShown(): Boolean =
        preferences.getBoolean("is_backup_shown_prefix_${userId(userIdSource)}", true)

    override suspend fun setIsBackupShown(isShown: Boolean) {
        preferences.edit { putBoolean("is_backup_shown_prefix_${userId(userIdSource)}", isShown) }
    }
}
