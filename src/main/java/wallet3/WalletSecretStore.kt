package wallet3

interface WalletSecretStore {
    /**
     * Both getters may return null when nothing is stored.
     */
    suspend fun getPasscode(): String?
    suspend fun saveSecretKey(secretKey: String)
    suspend fun getSecretKey(): String?
    suspend fun savePasscode(passcode: String)
    suspend fun isBackupShown(): Boolean
    suspend fun clearBackupShown()
    suspend fun clearSecretKey()
    suspend fun setBackupShown(enabled: Boolean)
    suspend fun clearPasscode()
}
