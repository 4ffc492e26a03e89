/*
 * Signs Solana transactions and provides the Base64, Base58 and SHA-256 helpers behind
 * SolanaCodec. buildSignedTransaction decodes a base64 wire transaction by reading signatures,
 * header, account keys, blockhash and instructions from the front of the buffer. It then rebuilds
 * a Message from those parts and optionally swaps in a new blockhash. Next it signs the serialized
 * message with sign and puts that signature into the slot whose key matches. Finally it writes the
 * signature section and message back out as base64. sign is a self-contained Ed25519 routine built
 * from primitive steps of the Ed25519 helper, and no state is kept between calls.
 */
package app.wallet.solana

import android.util.Base64
import crypto.Ed25519
import crypto.Ed25519KeyPairs
import org.bitcoinj.core.Base58
import hashing.Hash
import java.nio.ByteBuffer
import transaction.AccountKey
import transaction.AccountMeta
import transaction.CompiledInstruction
import transaction.Message
import transaction.MessageHeader
import transaction.RawInstruction
import transaction.ShortVecCodec
import transaction.SignaturePubkeyPair
import transaction.Signatures
import wallet.WrappedKeyPair

class TransactionSigner : SolanaCodec {
    /**
     * Follows the Ed25519 scheme: r = SHA-512(prefix||M) reduced, R = r·B, k = SHA-512(R||A||M)
     * reduced, S = r + k·a, where a is the clamped scalar from the first half of SHA-512(seed).
     */
    override fun sign(message: ByteArray, secretKey: ByteArray): ByteArray {
        // secretKey = 64-byte secret (seed||public)
        val signature: ByteArray
        run {
            // sm has 64 header bytes followed by the message; the header holds the prefix at
            // 32..63 first, then R and A, and finally the signature.
            val sm = ByteArray(message.size + 64)
            var s = 0
            val d = ByteArray(64)
            val h = ByteArray(64)
            val p = ByteArray(64)
            val q = LongArray(64)
            val t = arrayOf(LongArray(16), LongArray(16), LongArray(16), LongArray(16))
            // Hashes the 32-byte seed; d[0..31] becomes the secret scalar after clamping, and
            // d[32..63] is the nonce prefix.
            Ed25519.sha512(d, 0, 32, secretKey)
            // Clearing the low three bits and the top bit, then setting bit 254, is the standard
            // Ed25519 clamping of the scalar.
            d[0] = (d[0].toInt() and 0xF8).toByte()
            d[31] = ((d[31].toInt() and 0x7F) or 0x40).toByte()
            s = message.size
            var m = 0
            // The message goes at offset 64 so the 64 bytes before it can hold the prefix, then R
            // and A, without moving the message.
            while (m < s) {
                sm[m + 64] = message[m]
                m++
            }
            m = 0
            while (m < 32) {
                sm[m + 32] = d[m + 32]
                m++
            }
            // The nonce hash covers the prefix followed by the message; for a 10-byte message that
            // is 42 bytes starting at offset 32.
            Ed25519.sha512(h, 32, s + 32, sm)
            Ed25519.reduceScalar(h)
            Ed25519.scalarBaseMult(t, h)
            // Packed R overwrites sm[0..31], which both the challenge hash and the returned
            // signature need.
            Ed25519.pack(sm, t)
            m = 0
            while (m < 32) {
                // The public-key half of secretKey replaces the prefix, which gives R||A||M for
                // the challenge hash.
                sm[m + 32] = secretKey[m + 32]
                m++
            }
            Ed25519.sha512(p, 0, s + 64, sm)
            Ed25519.reduceScalar(p)
            m = 0
            // q needs 64 limbs because the 32×32 byte products below land at indices 0 through 62.
            while (m < 64) {
                q[m] = 0L
                m++
            }
            m = 0
            while (m < 32) {
                q[m] = (h[m].toLong() and 0xFF)
                m++
            }
            // accumulate p * d onto the nonce scalar
            m = 0
            while (m < 32) {
                var j = 0
                while (j < 32) {
                    // Schoolbook multiply without carries: each limb collects byte products as
                    // longs, at most 32·255·255 plus 255, far inside Long range.
                    q[j + m] = q[j + m] + (p[m].toLong() and 0xFF) * (d[j].toLong() and 0xFF)
                    j++
                }
                m++
            }
            // Offset 32 places the encoded scalar right after R in sm.
            Ed25519.encodeSignature(32, sm, q)
            signature = sm
        }
        // Only the first 64 bytes, R followed by S, are returned; the rest of sm still holds the
        // message.
        val out = ByteArray(64)
        for (i in 0..<64) out[i] = signature[i]
        return out

    }

    /**
     * Expects a NO_WRAP base64 transaction in the legacy layout with no version prefix; a
     * truncated field makes indexing, slice or copyOfRange throw an index exception.
     */
    override fun buildSignedTransaction(
        transaction: String,
        recentBlockhash: String?,
        secretKey: ByteArray
    ): String {
        val serializedBytes = Base64.decode(transaction, Base64.NO_WRAP)

        /* ---------- PARSE EXISTING TRANSACTION ---------- */
        // signatures
        var offset: ByteArray = serializedBytes
        // ShortVecCodec.decode returns the decoded count and the bytes after it; every field is
        // consumed by re-slicing from the front, which copies the remainder each time.
        val sigPair: Pair<Int, ByteArray> = ShortVecCodec.decode(offset)
        val sigCount: Int = sigPair.first
        offset = sigPair.second
        val signatures = mutableListOf<String>()
        for (i in 0 until sigCount) {
            val sig = offset.copyOfRange(0, 64)
            offset = offset.copyOfRange(64, offset.size)
            signatures.add(Base58.encode(sig))
        }

        // message: header + accounts + blockhash + instructions
        var cur: ByteArray = offset
        // header
        val numRequiredSignatures = cur[0]
        val numReadonlySignedAccounts = cur[1]
        val numReadonlyUnsignedAccounts = cur[2]
        // The header is three single bytes: required signatures, read-only signed accounts,
        // read-only unsigned accounts.
        cur = cur.copyOfRange(3, cur.size)
        // accounts
        val acctsPair: Pair<Int, ByteArray> = ShortVecCodec.decode(cur)
        val acctCount: Int = acctsPair.first
        cur = acctsPair.second
        val accountAddresses = mutableListOf<String>()
        for (i in 0 until acctCount) {
            // Each account key is exactly 32 bytes, so an acctCount of 3 consumes 96 bytes.
            val key32 = cur.slice(IntRange(0, 31))
            cur = cur.copyOfRange(32, cur.size)
            accountAddresses.add(Base58.encode(key32.toByteArray()))
        }
        // blockhash
        val blockhash32 = cur.copyOfRange(0, 32).also { cur = cur.copyOfRange(32, cur.size) }
        // instructions
        val instrsPair: Pair<Int, ByteArray> = ShortVecCodec.decode(cur)
        val instrCount = instrsPair.first
        cur = instrsPair.second
        val instructions = mutableListOf<RawInstruction>()
        for (i in 0 until instrCount) {
            // Each instruction is one program-index byte, a shortvec count of one-byte account
            // indices, then a shortvec length followed by that many data bytes.
            val programIdIndex = cur[0]
            cur = cur.copyOfRange(1, cur.size)
            val keyCountPair = ShortVecCodec.decode(cur)
            cur = keyCountPair.second
            // A count of zero gives IntRange(0, -1), which is empty, so slice returns an empty
            // list instead of throwing.
            val ixKeys = cur.slice(IntRange(0, keyCountPair.first - 1)).map { it.toInt() }
            cur = cur.copyOfRange(keyCountPair.first, cur.size)
            val dataLen = ShortVecCodec.decode(cur)
            cur = dataLen.second
            val dataBytes = cur.slice(IntRange(0, dataLen.first - 1))
            cur = cur.copyOfRange(dataLen.first, cur.size)
            instructions.add(RawInstruction(Base58.encode(dataBytes.toByteArray()), programIdIndex, ixKeys))
        }


        // Build a new Message from existing parts
        val msgHeader =
            MessageHeader().apply {
                this.numRequiredSignatures = numRequiredSignatures
                this.numReadonlySignedAccounts = numReadonlySignedAccounts
                this.numReadonlyUnsignedAccounts = numReadonlyUnsignedAccounts
            }
        val accountKeys = accountAddresses.map { addr -> AccountKey(Base58.decode(addr)) }
        val message =
            Message(
                msgHeader,
                accountKeys,
                Base58.encode(blockhash32),
                instructions
            )

        val signaturePairs = mutableListOf<SignaturePubkeyPair>()
        val compiledInstructions = mutableListOf<CompiledInstruction>()
        if (numRequiredSignatures > 0) {
            // fee payer; the value is not used further
            val feePayer = accountKeys[0]
        }
        // Slot i is paired with accountKeys[i], matching the wire rule that signatures appear in
        // the same order as the leading signer keys.
        signatures.forEachIndexed { index, sig ->
            // a slot holding the empty signature stays unsigned
            var sigBytes: ByteArray? = null
            // A slot equal to Signatures.EMPTY becomes null and is later written as 64 zero bytes
            // unless this key fills it.
            if (sig != Base58.encode(Signatures.EMPTY)) {
                sigBytes = Base58.decode(sig)
            }
            signaturePairs.add(SignaturePubkeyPair(sigBytes, accountKeys[index]))
        }
        for (raw in instructions) {
            val metas = raw.accounts.map { idx ->
                val pk = accountKeys[idx]

                // signer check against the signature list (by value of the encoded keys)
                val isSigner = signaturePairs.any { pair ->
                    Base58.encode(pair.publicKey.bytes) == Base58.encode(pk.bytes)
                } || (idx < numRequiredSignatures) // accounts before numRequiredSignatures are signers

                // compute a correct writable boolean using header rules
                val isWritable = when {
                    // With header 2/1/1 and 5 keys: index 0 is a writable signer, 1 is a read-only
                    // signer, 2 and 3 are writable, and 4 is read-only.
                    idx < numRequiredSignatures - numReadonlySignedAccounts -> true
                    idx >= numRequiredSignatures && idx < accountKeys.size - numReadonlyUnsignedAccounts -> true
                    else -> false
                }

                AccountMeta(pk, isSigner, isWritable)
            }

            compiledInstructions.add(
                CompiledInstruction(
                    accountKeys[raw.programIdIndex.toInt()],
                    metas,
                    Base58.decode(raw.data)
                )
            )
        }

        /* ---------- LOAD KEYPAIR ---------- */
        val keyPair = WrappedKeyPair(Ed25519KeyPairs.createEd25519KeyPairFromPrivateKey(secretKey))

        // Update blockhash if provided
        if (recentBlockhash != null) {
            // The blockhash is replaced before serializing so the signature covers the new value;
            // a null argument keeps the parsed blockhash.
            message.recentBlockhash = recentBlockhash
        }

        /* ---------- SIGN MESSAGE ---------- */
        val messageBytes = message.serialize()
        // The signature covers only the serialized message, not the signature section.
        val solanaSig = sign(messageBytes, keyPair.secretKey)

        // Matches by == on AccountKey; a match replaces that slot in place and keeps the other
        // signatures in position, while no match appends one more pair.
        val signerIndex = signaturePairs.indexOfFirst { it.publicKey == AccountKey(keyPair.publicKey) }
        if (signerIndex != -1) {
            signaturePairs[signerIndex] = SignaturePubkeyPair(solanaSig, AccountKey(keyPair.publicKey))
        } else {
            signaturePairs.add(SignaturePubkeyPair(solanaSig, AccountKey(keyPair.publicKey)))
        }

        /* ---------- REBUILD SERIALIZED TRANSACTION ---------- */
        val msgBytes = message.serialize()
        val sigBytes = ShortVecCodec.encode(signaturePairs.size)
        // The buffer is sized exactly: shortvec count bytes, 64 bytes per slot, then the message.
        // For one slot and a 200-byte message that is 1 + 64 + 200 = 265, so array() returns a
        // fully filled array.
        val signedTxBytes = ByteBuffer.allocate(sigBytes.size + signaturePairs.size * 64 + msgBytes.size).run {
            // More than 255 slots fails with IllegalArgumentException before anything is written.
            require(signaturePairs.size < 256)
            put(sigBytes) // signature count
            for (sig in signaturePairs) {
                val sigBytes = sig.signature
                if (sigBytes != null) {
                    require(sigBytes.size == 64) { "signature has invalid length" }
                    put(sigBytes) // 64 bytes, raw
                } else {
                    put(ByteArray(64)) // placeholder
                }
            }

            put(msgBytes)
            array()
        }

        // ---- validate raw size ----
        val maxPacket = 1232
        // The limit is checked on the final bytes, so an oversized result throws
        // IllegalArgumentException after signing instead of returning base64.
        if (signedTxBytes.size > maxPacket) {
            throw IllegalArgumentException("Transaction too large: ${signedTxBytes.size} > $maxPacket")
        }

        return encodeBase64(Base64.NO_WRAP, signedTxBytes)
    }

    override fun encodeBase64(flags: Int, data: ByteArray): String {
        // Flags go straight to android.util.Base64; NO_WRAP, for example, leaves out line breaks.
        return Base64.encodeToString(data, flags)
    }


    override fun sha256Hex(input: String): String {
        // Returns the hex string of the SHA-256 digest of the input's UTF-8 bytes, computed
        // through the Hash helper.
        return Hash.fromUtf8(input).digest("SHA-256").hex()
    }

    /**
     * bitcoinj Base58 uses the Bitcoin alphabet, which Solana addresses and signatures also use.
     */
    override fun encodeBase58(data: ByteArray): String =
        Base58.encode(data)

    /**
     * Invalid characters make bitcoinj throw AddressFormatException instead of returning bytes.
     */
    override fun decodeBase58(input: String): ByteArray =
        Base58.decode(input)
}
