package app.wallet5

interface PasscodeSaver {
    /**
     * Takes the new passcode and its confirmation; implementations decide how each is used.
     */
    suspend fun savePasscode(passcode: String, confirmation: String)
}
