package app.profile.data

/**
 * The signed-in user's profile and in-game balance, served from the local store and refreshed
 * from the backend.
 */
interface ProfileRepository {
    suspend fun connectWallet(signature: String, walletPublicKey: String): String

    fun getInGameBalance(forceUpdate: Boolean): InGameBalanceFlow

    fun getProfile(forceUpdate: Boolean): ProfileFlow

    fun refreshProfile(): ProfileRequestFlow

    val isGuest: Boolean
}
