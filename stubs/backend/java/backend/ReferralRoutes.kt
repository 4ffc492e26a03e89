// Stand-in for the app's backend: the referral routes (part P8): each account's referral code, and a friend's code activated once.
package backend

import java.util.concurrent.ConcurrentHashMap

/**
 * An account's referral code is the first 8 characters of its id (the profile's referral_data code). Activating another account's code once pays
 * [REWARD] L-stars to both accounts; an unknown code, one's own code or a second activation is refused.
 */
class ReferralRoutes(private val state: State) {
    /** The account that invited each account that activated a code. */
    private val invitedBy = ConcurrentHashMap<Account, Account>()

    private fun code(account: Account) = account.id.take(8)

    /** POST /api/1.0/wb2/referrals/activate {"code"}: the reward and the caller's new balance. */
    fun activate(call: Call): Any {
        val account = call.session().account
        val code = call.need("code").trim()
        val inviter = state.accounts.values.find { code(it).equals(code, ignoreCase = true) && it != account }
            ?: throw HttpError(404, "CodeNotFound", "No such referral code")
        if (invitedBy.putIfAbsent(account, inviter) != null) throw HttpError(409, "CodeUsed", "A referral code is already activated")
        account.lstars += REWARD
        inviter.lstars += REWARD
        return mapOf("success" to true, "reward" to REWARD, "usdc" to 0, "wallet_balance" to mapOf("lstar" to account.lstars, "usdc" to 0))
    }

    /** Whether the account has activated a friend's code (it may activate one only). */
    fun activated(account: Account) = invitedBy.containsKey(account)

    /**
     * GET /api/1.0/wb2/referrals/get: the caller's code, what the caller and a friend get for an activation (`reward`,
     * `referral_reward`), and the friends who activated it: each one paid the caller at once, so they are also the paid
     * ones, with the sum the caller got; `subscribed` counts those of them who subscribed.
     */
    fun get(call: Call): Any {
        val account = call.session().account
        val invited = invitedBy.count { it.value == account }
        val subscribed = invitedBy.count { it.value == account && it.key.subscribed }
        return mapOf(
            "referral_code" to code(account),
            "reward" to REWARD,
            "referral_reward" to REWARD,
            "referrals_status" to mapOf(
                "invited" to mapOf("count" to invited, "sum" to invited * REWARD),
                "subscribed" to mapOf("count" to subscribed, "sum" to 0),
                "paid" to mapOf("count" to invited, "sum" to invited * REWARD),
            ),
        )
    }

    companion object {
        const val REWARD = 5.0
    }
}
