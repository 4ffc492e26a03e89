package app.audio2

import android.content.SharedPreferences
import java.util.UUID

/**
 * Keeps the tokens and ids of the signed-in user in [preferences]. Every token the server hands
 * out for the current session (saveToken/setToken/setAccessToken/setRefreshToken) replaces the
 * auth token that AuthHeaderInterceptor sends.
 */
class TokenHelper(val preferences: SharedPreferences) {
    private val sessionId = UUID.randomUUID().toString()

    private fun put(key: String, value: String?) = preferences.edit().putString(key, value).apply()

    fun authToken(): String? = preferences.getString(KEY_AUTH_TOKEN, null)

    fun getAuthToken(): String? = authToken()

    fun saveToken(token: String) = put(KEY_AUTH_TOKEN, token)

    fun setToken(token: String) = saveToken(token)

    fun setAccessToken(token: String) = saveToken(token)

    fun setRefreshToken(token: String) {
        put(KEY_REFRESH_TOKEN, token)
        saveToken(token)
    }

    /** A random id made once per install. */
    fun getDeviceId(): String =
        preferences.getString(KEY_DEVICE_ID, null) ?: UUID.randomUUID().toString().also { put(KEY_DEVICE_ID, it) }

    fun deviceToken(): String = getDeviceId()

    fun getDeviceToken(): String = getDeviceId()

    fun getTerminalId(): String = getDeviceId()

    /** A random id made once per app process. */
    fun getSessionId(): String = sessionId

    fun saveUserId(userId: String?) = put(KEY_USER_ID, userId)

    fun getUserId(): String? = preferences.getString(KEY_USER_ID, null)

    fun saveProfileId(profileId: String?) = put(KEY_PROFILE_ID, profileId)

    fun setCustomerId(profileId: String?) = saveProfileId(profileId)

    fun getProfileId(): String? = preferences.getString(KEY_PROFILE_ID, null)

    private companion object {
        const val KEY_AUTH_TOKEN = "xc_token"
        const val KEY_REFRESH_TOKEN = "refresh_token"
        const val KEY_DEVICE_ID = "device_id"
        const val KEY_USER_ID = "user_id"
        const val KEY_PROFILE_ID = "profile_id"
    }
}
