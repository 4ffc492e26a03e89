package stand

import android.content.SharedPreferences

/**
 * The backend "stand" (base URL) the app talks to. The default comes from the setting
 * [PROPERTY] (a system property, e.g. -Dapp.stand.url=http://127.0.0.1:8080); a stand picked in
 * the debug settings or from a deep link is stored in [preferences] and wins over the default.
 */
class StandRepository(
    private val preferences: SharedPreferences,
    private val defaultStand: String? = System.getProperty(PROPERTY),
) {
    val baseUrl: String
        @JvmName("baseUrl") get() = getSelectedStand() ?: error("No backend stand: set the system property $PROPERTY")

    fun getBaseUrl(): String = baseUrl

    fun getStands(): List<String> = listOfNotNull(defaultStand, preferences.getString(KEY, null)).distinct()

    fun getSelectedStand(): String? = preferences.getString(KEY, null) ?: defaultStand

    fun selectStand(stand: String) = preferences.edit().putString(KEY, stand).apply()

    companion object {
        const val PROPERTY = "app.stand.url"
        private const val KEY = "selected_stand"
    }
}
