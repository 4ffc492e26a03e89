/*
 * Shortens keys longer than eight characters to their first and last four characters through the
 * short_key format resource, so ABCDEFGHIJKL gives ABCD and IJKL, while keys of eight or fewer
 * characters return unchanged.
 */
package app.keys

import app.platform.StringResources
import app.wallet.solana.SolanaCodec
import org.letmespeak.R

class ShortKeyFormatter(
    private val cryptoRepository: SolanaCodec,
    private val resourceService: StringResources,
) : KeyShortener {
    override fun shortenKey(key: String): String {
        val keyLength = key.length
        return if (keyLength > 8) {
            val prefix = key.take(4)
            val suffix = key.takeLast(4)
            resourceService.getStringFormatted(
                R.string.short_key, prefix, suffix
            )
        } else {
            key
        }
    }
}
