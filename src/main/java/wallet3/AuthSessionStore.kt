package wallet3

interface AuthSessionStore {
    /**
     * Both token getters may return null when nothing is stored.
     */
    suspend fun getAccessToken(): String?
    suspend fun saveAccessToken(token: String)
    suspend fun getRefreshToken(): String?
    suspend fun saveRefreshToken(token: String)
    suspend fun isLoggedIn(): Boolean
    suspend fun clearSession()
    suspend fun logoutUser()
    suspend fun setAnalyticsEnabled(enabled: Boolean)
    suspend fun clearAll()
}
