/*
 * Passes each key straight to Firebase Remote Config and returns its value as a string, a boolean,
 * or every key as strings.
 */
package remote

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Remote config values (paywall_type, home_tab, popup_found_us_enabled, …) by key.
 */
class RemoteRepository(private val remoteConfig: FirebaseRemoteConfig) {
    fun getString(key: String): String = remoteConfig.getString(key)

    fun getBoolean(key: String): Boolean = remoteConfig.getBoolean(key)

    fun getAll(): Map<String, String> = remoteConfig.getAll()
}
