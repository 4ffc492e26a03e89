/*
 * Picks chain settings from the stand repository's current base URL. One pair of values is used
 * for the two listed hosts and the other pair for every other URL.
 */
package chain

import stand.StandRepository

class ChainConfigImpl(
    private val standRepository: StandRepository,
) : ChainConfig {
    /**
     * This is a getter, so baseUrl is read on every access, and a change to the repository's base
     * URL takes effect on the next read.
     */
    override val lstarApiKey: String
        get() = if (standRepository.baseUrl == "https://api2.app.example" || standRepository.baseUrl == "https://api2-preprod.app.example") {
            "C6qep3y7tCZUJYDXHiwuK46Gt6FsoxLi8qV1bTCRYaY1"
        } else {
            "AErxrfertfwzFANXPpgpKkgBPY5kMZzRsafBU3a5mFw6"
        }
    override val usdcApiKey: String
        get() = if (standRepository.baseUrl == "https://api2.app.example" || standRepository.baseUrl == "https://api2-preprod.app.example") {
            "EPjFWdd5AufqSSqeM2qN1xzybapC8G4wEGGkZwyTDt1v"
        } else {
            "GoeqHjJn4HK5vevsTGzcaurypzTbNQUqN2BwwuGKp6aT"
        }
    /**
     * Unlike the other values, the token is fixed and does not depend on the base URL.
     */
    override val token: String = "TokenkegQfeZyiNwAJbNbGKPFXCWuBvf9Ss623VQ5DA"

    /**
     * Mainnet for the two listed base URLs, devnet otherwise.
     * The setting [RPC_URL_PROPERTY] (a system property, e.g. the backend stand-in's URL) wins when given.
     */
    override val rpcUrl: String
        get() = System.getProperty(RPC_URL_PROPERTY) ?: if (standRepository.baseUrl == "https://api2.app.example" || standRepository.baseUrl == "https://api2-preprod.app.example") {
            "https://api.mainnet-beta.solana.com"
        } else {
            "https://api.devnet.solana.com"
        }

    companion object {
        /**
         * This is the name of the JVM system property that rpcUrl checks first.
         */
        const val RPC_URL_PROPERTY = "app.solana.rpc.url"
    }
}
