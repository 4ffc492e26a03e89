package transaction

import org.bitcoinj.core.Base58
import java.io.ByteArrayOutputStream

/** A 32-byte account address; equal when the bytes are. */
class AccountKey(val bytes: ByteArray) {
    override fun equals(other: Any?) = other is AccountKey && bytes.contentEquals(other.bytes)
    override fun hashCode() = bytes.contentHashCode()
}

class AccountMeta(val publicKey: AccountKey, val isSigner: Boolean, val isWritable: Boolean)

class CompiledInstruction(val programId: AccountKey, val keys: List<AccountMeta>, val data: ByteArray)

/** An instruction as read from a serialized message: Base58 data, program and account indexes. */
class RawInstruction(val data: String, val programIdIndex: Byte, val accounts: List<Int>)

class SignaturePubkeyPair(val signature: ByteArray?, val publicKey: AccountKey)

object Signatures {
    val EMPTY = ByteArray(64)
}

class MessageHeader {
    var numRequiredSignatures: Byte = 0
    var numReadonlySignedAccounts: Byte = 0
    var numReadonlyUnsignedAccounts: Byte = 0
}

/** A legacy Solana message; serialize() writes it in the wire layout it was read from. */
class Message(
    val header: MessageHeader,
    val accountKeys: List<AccountKey>,
    var recentBlockhash: String,
    val instructions: List<RawInstruction>
) {
    fun serialize(): ByteArray = ByteArrayOutputStream().apply {
        write(header.numRequiredSignatures.toInt())
        write(header.numReadonlySignedAccounts.toInt())
        write(header.numReadonlyUnsignedAccounts.toInt())
        write(ShortVecCodec.encode(accountKeys.size))
        accountKeys.forEach { write(it.bytes) }
        write(Base58.decode(recentBlockhash))
        write(ShortVecCodec.encode(instructions.size))
        for (ix in instructions) {
            write(ix.programIdIndex.toInt())
            write(ShortVecCodec.encode(ix.accounts.size))
            ix.accounts.forEach { write(it) }
            val data = Base58.decode(ix.data)
            write(ShortVecCodec.encode(data.size))
            write(data)
        }
    }.toByteArray()
}

/** Solana's compact-u16 length prefix: 7 bits a byte, high bit set while more follow. */
object ShortVecCodec {
    fun encode(value: Int): ByteArray = ByteArrayOutputStream().apply {
        var rest = value
        while (rest >= 0x80) {
            write(rest and 0x7f or 0x80)
            rest = rest shr 7
        }
        write(rest)
    }.toByteArray()

    /** The value and the bytes after it. */
    fun decode(bytes: ByteArray): Pair<Int, ByteArray> {
        var value = 0
        var i = 0
        do {
            val b = bytes[i].toInt() and 0xff
            value = value or (b and 0x7f shl 7 * i)
            i++
        } while (b and 0x80 != 0)
        return value to bytes.copyOfRange(i, bytes.size)
    }
}
