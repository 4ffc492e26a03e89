// Stand-in for the app's backend: the claim routes (part P12): in-game LSTAR moved to the account's wallet.
package backend

import java.math.BigDecimal
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * A claim moves an amount of the account's in-game L-stars to its wallet's LSTAR tokens, less the claim fee (5% of
 * the amount, at least 100); it settles at once, and the claim list reports it as a success. An amount above the
 * in-game balance, below the fee, an account without a wallet or one in its subscription's trial is refused.
 */
class ClaimRoutes(private val state: State) {
    /** Each account's claims, by id. */
    private val claims = ConcurrentHashMap<Account, MutableList<String>>()

    /** POST /api/1.0/lstars {"amount"}: the claim's id and status. */
    fun submit(call: Call): Any {
        val account = call.session().account
        val amount = call.body["amount"]?.toString()?.toBigDecimalOrNull()?.takeIf { it.signum() > 0 }
            ?: throw HttpError(400, "BadRequest", "amount is required")
        val wallet = account.walletPublicKey ?: throw HttpError(400, "NoWallet", "Connect a wallet first")
        if (state.now() < account.trialEndsAt) throw HttpError(400, "CymeLinDueTrial", "Not available during the trial")
        val fee = amount.multiply(BigDecimal("0.05")).max(BigDecimal(100))
        if (amount > BigDecimal(account.lstars.toString()) || amount <= fee) throw HttpError(400, "notEnoughLstars", "Not enough L-stars")
        account.lstars = BigDecimal(account.lstars.toString()).subtract(amount).toDouble()
        state.tokens.merge("$wallet $LSTAR_MINT", amount - fee, BigDecimal::add)
        val id = UUID.randomUUID().toString()
        claims.getOrPut(account) { mutableListOf() } += id
        return mapOf("claimID" to id, "status" to "success")
    }

    /** GET /api/1.0/claim: the caller's claims. */
    fun list(call: Call): Any = claims[call.session().account].orEmpty().map { mapOf("id" to it, "status" to "success") }

    companion object {
        /** The LSTAR mint that the app uses off its production hosts (ChainConfigImpl). */
        const val LSTAR_MINT = "AErxrfertfwzFANXPpgpKkgBPY5kMZzRsafBU3a5mFw6"
    }
}
