/*
 * Exposes the string settings used for chain access: two currency keys, a token and an RPC URL.
 */
package chain

interface ChainConfig {
    val lstarApiKey: String
    val usdcApiKey: String
    val token: String
    val rpcUrl: String
}
