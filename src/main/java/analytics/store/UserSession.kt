package analytics.store

/**
 * What the analytics layer reads and keeps about the current user and device.
 */
interface UserSession {
    fun getSessionToken(): String
    fun clearSession()
    fun setSessionToken(lang: String)
    fun refreshSession()
    fun getDeviceId(): String
    fun getAccessToken(): String
    fun getRefreshToken(): String
    fun getUserId(): String?
    fun getLocale(): String
    fun getRegion(): String
    fun isLoggedIn(): Boolean
    fun setUserId(id: String)
}
