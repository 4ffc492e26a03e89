// Stand-in for the backend's market escrow buy (part P9): it prepares the buy transaction for the buyer's
// wallet to sign, checks the signature when the signed transaction is sent, moves the tokens and the character,
// and records a bought character as a new profile of the buyer's account. No chain is run.
package backend

import java.math.BigDecimal
import java.security.MessageDigest
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import org.bitcoinj.core.Base58

class PurchaseRoutes(private val state: State) {
    private class Buy(val buyer: String, val item: Json, val tokenKey: String, val amount: BigDecimal)

    /** Prepared buys by their transaction's blockhash, sent transactions' status by signature, NFT owners and recorded profiles by mint. */
    private val prepared = ConcurrentHashMap<String, Buy>()
    private val statuses = ConcurrentHashMap<String, String>()
    private val owners = ConcurrentHashMap<String, String>()
    private val recorded = ConcurrentHashMap<String, Profile>()

    private fun items(): List<Json> = state.content.market.flatMap { it.obj()["items"].list() }.map { it.obj() }

    /** GET /market/accounts/escrow_by_rarity: the seed market without the characters already sold. */
    fun market(): Any = state.content.market.map { group ->
        group.obj() + ("items" to group.obj()["items"].list().filter { !owners.containsKey(it.obj()["mint"]) })
    }

    /** A token account's address: derived from its owner and mint. */
    fun tokenAccount(owner: String, mint: String): String = Base58.encode(sha256("$owner/$mint"))

    /** The token accounts (jsonParsed) that [owner] holds in [state.tokens]. */
    fun tokenAccounts(owner: String, programId: String?): List<Any> = state.tokens.entries
        .filter { it.key.substringBefore(' ') == owner }
        .map { (key, amount) ->
            val mint = key.substringAfter(' ')
            val parsed = mapOf("type" to "account", "info" to mapOf("mint" to mint, "tokenAmount" to mapOf(
                "amount" to amount.movePointRight(6).toBigInteger().toString(), "decimals" to 6, "uiAmountString" to amount.toPlainString())))
            mapOf("pubkey" to tokenAccount(owner, mint),
                "account" to mapOf("owner" to programId, "executable" to false, "data" to mapOf("parsed" to parsed)))
        }

    /** POST /market/transactions/escrow/buy: one unsigned transaction that pays the character's price (and the token fee without SOL). */
    fun prepareBuy(call: Call): Any {
        val buyer = call.need("buyer_address")
        if (state.accounts.values.none { it.walletPublicKey == buyer }) throw HttpError(404, "NotFound", "Unknown wallet")
        val item = items().find { it["id"] == call.need("escrow_address") && it["nftVault"] == call.str("nft_vault_address") }
            ?.takeIf { !owners.containsKey(it["mint"]) } ?: throw HttpError(404, "NotFound", "No such character for sale")
        val mint = call.need("input_mint_address")
        if (call.str("buyer_token_address") != tokenAccount(buyer, mint)) throw HttpError(400, "BadRequest", "Not the buyer's token account")
        val fee = if (call.body["without_sol"] == true) BigDecimal(state.content.marketFees["tx_fee_in_input_token"].toString()) else BigDecimal.ZERO
        val amount = BigDecimal(item["price"].toString()) + fee
        if ((state.tokens["$buyer $mint"] ?: BigDecimal.ZERO) < amount) throw HttpError(400, "InsufficientFunds", "Not enough tokens")
        val blockhash = Base58.encode(sha256(state.newId()))
        prepared[blockhash] = Buy(buyer, item, "$buyer $mint", amount)
        // A legacy message: the buyer signs; buyer's token account, escrow and the program follow.
        val message = byteArrayOf(1, 0, 1, 4) + Base58.decode(buyer) + Base58.decode(tokenAccount(buyer, mint)) +
            sha256("escrow ${item["id"]}") + sha256("escrow program") + Base58.decode(blockhash) +
            byteArrayOf(1, 3, 3, 0, 1, 2) + "buy ${item["id"]} $amount".toByteArray().let { byteArrayOf(it.size.toByte()) + it }
        val transaction = byteArrayOf(1) + ByteArray(64) + message
        return mapOf("transactions" to listOf(mapOf("encoded_transaction" to Base64.getEncoder().encodeToString(transaction))))
    }

    /** GET /market/solana/latest-blockhash. */
    fun latestBlockhash(): Any = mapOf("latest_blockhash" to Base58.encode(sha256(state.newId())))

    /** POST /market/transactions/send: the buyer's Ed25519 signature over the message must hold; then the buy is carried out. */
    fun send(call: Call): Any {
        val bytes = Base64.getDecoder().decode(call.need("encoded_transaction"))
        val signature = bytes.copyOfRange(1, 65)
        val message = bytes.copyOfRange(1 + 64 * bytes[0], bytes.size)
        val keys = message[3].toInt()
        val buy = prepared.remove(Base58.encode(message.copyOfRange(4 + 32 * keys, 36 + 32 * keys)))
            ?: throw HttpError(400, "BadRequest", "Unknown or used transaction")
        val txId = verify(message, signature, buy.buyer)
        synchronized(this) {
            val balance = state.tokens[buy.tokenKey] ?: BigDecimal.ZERO
            val mint = buy.item["mint"] as String
            statuses[txId] = if (balance < buy.amount || owners.containsKey(mint)) "failed" else {
                state.tokens[buy.tokenKey] = balance - buy.amount
                val seller = "${buy.item["seller"]} ${buy.tokenKey.substringAfter(' ')}"
                state.tokens[seller] = (state.tokens[seller] ?: BigDecimal.ZERO) + buy.amount
                owners[mint] = buy.buyer
                "completed"
            }
        }
        return mapOf("tx_id" to txId)
    }

    /** The transaction's id: its [signature], which must be [signer]'s Ed25519 signature over [message], whose first key is [signer]. */
    fun verify(message: ByteArray, signature: ByteArray, signer: String): String {
        val verifier = org.bouncycastle.crypto.signers.Ed25519Signer().apply {
            init(false, org.bouncycastle.crypto.params.Ed25519PublicKeyParameters(Base58.decode(signer), 0))
            update(message, 0, message.size)
        }
        if (!Base58.decode(signer).contentEquals(message.copyOfRange(4, 36)) || !verifier.verifySignature(signature))
            throw HttpError(400, "BadRequest", "Bad signature")
        return Base58.encode(signature)
    }

    /** GET /market/transactions/{transaction}/status. */
    fun status(call: Call): Any = mapOf("status" to (statuses[call.params["transaction"]] ?: throw HttpError(404, "NotFound", "Unknown transaction")))

    /** POST /api/1.0/characters/purchased: a character the caller's wallet owns becomes a new profile of the account. */
    fun purchased(call: Call): Any {
        val account = call.session().account
        val mint = call.need("nft")
        if (account.walletPublicKey == null || owners[mint] != account.walletPublicKey) throw HttpError(403, "Forbidden", "Not the owner")
        val item = items().first { it["mint"] == mint }
        val profile = recorded.getOrPut(mint) {
            state.addProfile(account).also {
                it.characterType = "nft"
                it.slotType = "normal"
                it.rarity = item["properties"].obj()["rarity"].int()
                it.nickname = item["nft"].obj()["details"].obj()["name"] as String
            }
        }
        return mapOf("slot_insert_result" to profile.id)
    }

    private fun sha256(text: String): ByteArray = MessageDigest.getInstance("SHA-256").digest(text.toByteArray())
}
