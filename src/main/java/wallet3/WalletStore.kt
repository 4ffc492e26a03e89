/*
 * Keeps a secret key, a passcode and a backup-shown flag in SharedPreferences, one entry per user,
 * each under a fixed prefix joined to the current user's id. Every read, write and removal first
 * loads the profile with a forced update and takes its ampId, so each call suspends on that load
 * and works on the entries of whichever user the profile returns.
 */
package wallet3

import android.content.SharedPreferences
import androidx.core.content.edit
import app.profile.data.ProfileRepository
import app.profile.data.ProfileRepositoryImpl
import kotlinx.coroutines.flow.first

class WalletStore(
    userIdSource: ProfileRepositoryImpl,
    private val preferences: SharedPreferences
) : WalletSecretStore {
    private val userIdSource: ProfileRepository = userIdSource

    /**
     * The cast succeeds only for ProfileRepositoryImpl, and first() takes just the first profile
     * the flow emits.
     */
    suspend fun userId(profileRepository: ProfileRepository): String =
        (profileRepository as ProfileRepositoryImpl).getProfile(forceUpdate = true).first().ampId

    override suspend fun saveSecretKey(secretKey: String) {
        preferences.edit { putString("user_prefix_${userId(userIdSource)}", secretKey) }
    }

    override suspend fun getSecretKey(): String? =
        preferences.getString("user_prefix_${userId(userIdSource)}", null)

    override suspend fun clearSecretKey() {
        preferences.edit { remove("user_prefix_${userId(userIdSource)}") }
    }

    override suspend fun savePasscode(passcode: String) {
        preferences.edit { putString("passcode_prefix_${userId(userIdSource)}", passcode) }
    }

    override suspend fun getPasscode(): String? =
        preferences.getString("passcode_prefix_${userId(userIdSource)}", null)

    override suspend fun clearPasscode() {
        preferences.edit { remove("passcode_prefix_${userId(userIdSource)}") }
    }

    override suspend fun clearBackupShown() {
        preferences.edit { remove("is_backup_shown_prefix_${userId(userIdSource)}") }
    }

    /**
     * With no stored entry the default is true, so a user with no saved flag counts as having
     * already seen the backup.
     */
    override suspend fun isBackupShown(): Boolean =
        preferences.getBoolean("is_backup_shown_prefix_${userId(userIdSource)}", true)

    override suspend fun setBackupShown(isShown: Boolean) {
        preferences.edit { putBoolean("is_backup_shown_prefix_${userId(userIdSource)}", isShown) }
    }
}
