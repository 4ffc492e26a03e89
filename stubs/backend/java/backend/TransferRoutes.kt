// Stand-in for the backend's token transfer (part P12): it prepares an SPL token transfer (or a swap, SwapRoutes) for the
// sender's wallet to sign; when the signed transaction is sent, it checks the signature and moves the tokens it keeps.
// Other sent transactions go on to the market buy (PurchaseRoutes). No chain is run.
package backend

import java.math.BigDecimal
import java.security.MessageDigest
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import org.bitcoinj.core.Base58

class TransferRoutes(private val state: State, private val purchase: PurchaseRoutes) {
    /** [amount] leaves [from] and [received] (the same unless swapped) comes to [to]; [fee] leaves [feeKey]. */
    class Transfer(val sender: String, val from: String, val to: String, val amount: BigDecimal, val feeKey: String?, val fee: BigDecimal, val received: BigDecimal = amount)

    /** Prepared transfers by their transaction's blockhash, sent transfers' status by signature. */
    private val prepared = ConcurrentHashMap<String, Transfer>()
    private val statuses = ConcurrentHashMap<String, String>()

    /** POST /market/transactions/spl-token/transfer: one unsigned transaction of [amount] of [mint] to the recipient (and the token fee without SOL). */
    fun prepare(call: Call): Any {
        val sender = call.need("sender_wallet")
        if (state.accounts.values.none { it.walletPublicKey == sender }) throw HttpError(404, "NotFound", "Unknown wallet")
        val recipient = call.need("recipient_wallet")
        if (runCatching { Base58.decode(recipient).size }.getOrNull() != 32) throw HttpError(400, "BadRequest", "Not a wallet address")
        val mint = call.need("mint")
        if (call.str("sender_token_account") != purchase.tokenAccount(sender, mint)) throw HttpError(400, "BadRequest", "Not the sender's token account")
        val amount = call.body["amount"]?.toString()?.toBigDecimalOrNull()?.takeIf { it.signum() > 0 }
            ?: throw HttpError(400, "BadRequest", "amount must be above zero")
        val feeKey = if (call.body["without_sol"] == true) "$sender ${call.need("input_mint_address")}" else null
        val fee = if (feeKey == null) BigDecimal.ZERO else BigDecimal(state.content.marketFees["tx_fee_in_input_token"].toString())
        val transfer = Transfer(sender, "$sender $mint", "$recipient $mint", amount, feeKey, fee)
        return unsigned(transfer, purchase.tokenAccount(sender, mint), purchase.tokenAccount(recipient, mint), "token program", "transfer $amount")
    }

    /** Keeps [transfer] for its signed transaction and answers that transaction unsigned, one instruction of [program]. */
    fun unsigned(transfer: Transfer, fromAccount: String, toAccount: String, program: String, data: String): Any {
        if (!funded(transfer)) throw HttpError(400, "InsufficientFunds", "Not enough tokens")
        val blockhash = Base58.encode(sha256(state.newId()))
        prepared[blockhash] = transfer
        // A legacy message: the sender signs; the two token accounts and the program follow.
        val message = byteArrayOf(1, 0, 1, 4) + Base58.decode(transfer.sender) + Base58.decode(fromAccount) +
            Base58.decode(toAccount) + sha256(program) + Base58.decode(blockhash) +
            byteArrayOf(1, 3, 3, 1, 2, 0) + data.toByteArray().let { byteArrayOf(it.size.toByte()) + it }
        val transaction = byteArrayOf(1) + ByteArray(64) + message
        return mapOf("transactions" to listOf(mapOf("encoded_transaction" to Base64.getEncoder().encodeToString(transaction))))
    }

    /** POST /market/transactions/send: a prepared transfer or swap, signed by its sender, moves the tokens; any other transaction is a market buy. */
    fun send(call: Call): Any {
        val bytes = Base64.getDecoder().decode(call.need("encoded_transaction"))
        val message = bytes.copyOfRange(1 + 64 * bytes[0], bytes.size)
        val keys = message[3].toInt()
        val transfer = prepared.remove(Base58.encode(message.copyOfRange(4 + 32 * keys, 36 + 32 * keys))) ?: return purchase.send(call)
        val txId = purchase.verify(message, bytes.copyOfRange(1, 65), transfer.sender)
        synchronized(purchase) {
            statuses[txId] = if (!funded(transfer)) "failed" else {
                transfer.feeKey?.let { state.tokens[it] = state.tokens.getValue(it) - transfer.fee }
                state.tokens[transfer.from] = state.tokens.getValue(transfer.from) - transfer.amount
                state.tokens[transfer.to] = (state.tokens[transfer.to] ?: BigDecimal.ZERO) + transfer.received
                "completed"
            }
        }
        return mapOf("tx_id" to txId)
    }

    /** GET /market/transactions/{transaction}/status: a transfer's, else a market buy's. */
    fun status(call: Call): Any = statuses[call.params["transaction"]]?.let { mapOf("status" to it) } ?: purchase.status(call)

    /** The sender holds the amount and, paying in tokens, the fee as well. */
    private fun funded(t: Transfer): Boolean {
        val balance = { key: String -> state.tokens[key] ?: BigDecimal.ZERO }
        return if (t.feeKey == t.from) balance(t.from) >= t.amount + t.fee
        else balance(t.from) >= t.amount && (t.feeKey == null || balance(t.feeKey) >= t.fee)
    }

    private fun sha256(text: String): ByteArray = MessageDigest.getInstance("SHA-256").digest(text.toByteArray())
}
