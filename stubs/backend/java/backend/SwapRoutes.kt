// Stand-in for the backend's token swap (part P12): it quotes a swap from the seed prices in data/swap_prices.json,
// less the swap fee, and prepares the swap for the wallet to sign; the signed transaction is sent, checked and carried
// out as a transfer's (TransferRoutes) from one of the wallet's tokens to the other. No chain is run.
package backend

import java.math.BigDecimal
import java.math.RoundingMode

class SwapRoutes(private val state: State, private val purchase: PurchaseRoutes, private val transfer: TransferRoutes) {
    private val tokenFee get() = BigDecimal(state.content.marketFees["tx_fee_in_input_token"].toString())

    /** GET /market/programs/jupiter/swap-amount: what [amount] of one token gives of the other (ExactIn) or costs (ExactOut), and the network fee's figures. */
    fun amount(call: Call): Any {
        val query = call.request.query
        val amount = query["amount"]?.toBigDecimalOrNull()?.takeIf { it.signum() > 0 } ?: throw HttpError(400, "BadRequest", "amount must be above zero")
        val from = query["from_token_mint"] ?: throw HttpError(400, "BadRequest", "from_token_mint is required")
        val to = query["to_token_mint"] ?: throw HttpError(400, "BadRequest", "to_token_mint is required")
        val fees = mapOf(from to tokenFee.toDouble(), to to tokenFee.toDouble())
        return mapOf("amount" to quote(amount, from, to, query["swap_mode"] == "ExactOut").toDouble(), "fee_info" to mapOf(
            "minimum_sol_for_txs" to state.content.marketFees["tx_fee_in_sol"], "open_orders_deposits_in_sol" to emptyList<Any>(),
            "minimum_fee_for_txs_in_tokens" to fees, "fee_for_solzero_in_tokens" to fees))
    }

    /** POST /market/transactions/jupiter/swap: one unsigned transaction of the swap (and the token fee without SOL). */
    fun prepare(call: Call): Any {
        val wallet = call.need("user_wallet")
        if (state.accounts.values.none { it.walletPublicKey == wallet }) throw HttpError(404, "NotFound", "Unknown wallet")
        val from = call.need("from_token_mint")
        val to = call.need("to_token_mint")
        val amount = call.body["amount"]?.toString()?.toBigDecimalOrNull()?.takeIf { it.signum() > 0 }
            ?: throw HttpError(400, "BadRequest", "amount must be above zero")
        val exactOut = call.str("swap_mode") == "ExactOut"
        val quoted = quote(amount, from, to, exactOut)
        val feeMint = if (call.body["without_sol"] == true) call.need("input_mint_address") else null
        if (feeMint != null && call.str("fee_token_address") != purchase.tokenAccount(wallet, feeMint)) throw HttpError(400, "BadRequest", "Not the wallet's fee token account")
        val swap = TransferRoutes.Transfer(wallet, "$wallet $from", "$wallet $to", if (exactOut) quoted else amount,
            feeMint?.let { "$wallet $it" }, if (feeMint == null) BigDecimal.ZERO else tokenFee, if (exactOut) amount else quoted)
        return transfer.unsigned(swap, purchase.tokenAccount(wallet, from), purchase.tokenAccount(wallet, to), "swap program", "swap ${swap.amount}")
    }

    /** The seed prices in dollars, less the swap fee on what is received. */
    private fun quote(amount: BigDecimal, from: String, to: String, exactOut: Boolean): BigDecimal {
        val prices = state.content.swapPrices
        val price = { mint: String -> prices["prices_usd"].obj()[mint]?.toString()?.toBigDecimal() ?: throw HttpError(400, "BadRequest", "No price for $mint") }
        val kept = BigDecimal.ONE - BigDecimal(prices["swap_fee_percent"].toString()).movePointLeft(2)
        return if (exactOut) (amount * price(to)).divide(price(from) * kept, 6, RoundingMode.UP)
        else (amount * price(from) * kept).divide(price(to), 6, RoundingMode.DOWN)
    }
}
