/*
 * Keeps a few analytics values in a preferences DataStore named "analytics" and reads the rest
 * from the device configuration, a string resource and permission state. Each stored read or write
 * blocks the calling thread with runBlocking until DataStore finishes. The user id and the
 * lang_native value each have a setter and a remover, while the cohort day is written once on
 * first read and kept after that.
 */
package analytics.store

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import org.letmespeak.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class UserPropertiesStore(private val context: Context) : UserSession {

    companion object {
        /**
         * The delegate gives one DataStore per process for this name, shared by every instance of
         * the class.
         */
        private val Context.dataStore by preferencesDataStore(name = "analytics")
        private val cohortDayKey = stringPreferencesKey("cohortDay")
        private val userIdKey = stringPreferencesKey("userId")
        private val langNativeKey = stringPreferencesKey("lang_native")
    }

    /**
     * Returns the language of the first configured locale, not a stored value.
     */
    override fun getSessionToken(): String {
        val configuration = context.resources.configuration
        return configuration.locales[0].language
    }

    override fun clearSession() {
        runBlocking {
            // Removes only the user id; lang_native and the cohort day stay.
            context.dataStore.edit { preferences ->
                preferences.remove(userIdKey)
            }
        }
    }

    override fun setSessionToken(lang: String) {
        runBlocking {
            context.dataStore.edit { preferences ->
                preferences[langNativeKey] = lang
            }
        }
    }

    override fun refreshSession() {
        runBlocking {
            context.dataStore.edit { preferences ->
                preferences.remove(langNativeKey)
            }
        }
    }

    /**
     * Returns an empty string when lang_native was never set or was removed by refreshSession.
     */
    override fun getDeviceId(): String = runBlocking {
        context.dataStore.data.map { preferences ->
            preferences[langNativeKey]
        }.first() ?: ""
    }

    /**
     * Dropping the dots turns "1.38.273" into "138273".
     */
    override fun getAccessToken(): String {
        return "1.38.273".replace(".", "")
    }

    // Reads the stored cohort day; on first use stores today's date and returns it
    override fun getRefreshToken(): String = runBlocking {
        // first() takes the current snapshot; null means no cohort day exists yet, which triggers
        // the fallback below.
        context.dataStore.data.map { preferences ->
            preferences[cohortDayKey]
        }.first()
    } ?: SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Date()).also { date ->
        runBlocking {
            // The saved date is eight digits, year then month then day.
            context.dataStore.edit { preferences ->
                preferences[cohortDayKey] = date
            }
        }
    }

    /**
     * Null until setUserId runs, and null again after clearSession.
     */
    override fun getUserId(): String? {
        return runBlocking {
            context.dataStore.data.map { preferences ->
                preferences[userIdKey]
            }.first()
        }
    }

    override fun getLocale(): String = context.getString(R.string.app_user_locale)

    override fun getRegion(): String {
        return context.resources.configuration.locales[0].country
    }

    /**
     * True only when RECORD_AUDIO is granted at the time of the call.
     */
    override fun isLoggedIn(): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Overwrites any earlier id.
     */
    override fun setUserId(id: String) {
        runBlocking {
            context.dataStore.edit { preferences ->
                preferences[userIdKey] = id
            }
        }
    }
}
