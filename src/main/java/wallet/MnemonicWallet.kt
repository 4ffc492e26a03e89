/*
 * Derives a key pair from a BIP39 mnemonic with an empty passphrase. The path is fixed to
 * BIP44_CHANGE, so only the SLIP-0010 Ed25519 branch for m/44'/501'/0'/0' runs. The DEPRECATED
 * branch, which walks M/501H/0H/0/0 through bitcoinj's secp256k1 hierarchy, and the BIP44 case are
 * never selected. Each branch passes 32 private-key bytes to xc0.a_2.a_3.b and wraps the result.
 */
package wallet

import java.math.BigInteger
import java.nio.ByteBuffer
import java.util.Arrays
import org.bitcoinj.crypto.ChildNumber
import org.bitcoinj.crypto.DeterministicHierarchy
import org.bitcoinj.crypto.DeterministicKey
import org.bitcoinj.crypto.HDDerivationException
import org.bitcoinj.crypto.HDPath
import org.bitcoinj.crypto.HDUtils
import org.bitcoinj.crypto.MnemonicCode

object MnemonicWallet {
    private enum class DerivationPath { DEPRECATED, BIP44, BIP44_CHANGE }

    @JvmStatic
    fun createPhantomWalletFromMnemonic(mnemonics: List<String>): WrappedKeyPair {
        // This is a fixed choice; selecting another path yields a different key for the same
        // mnemonic.
        val derivationPath = DerivationPath.BIP44_CHANGE
        return when (derivationPath) {
            DerivationPath.DEPRECATED -> {
                // With an empty passphrase, the same words always produce the same 64-byte seed.
                val secret = MnemonicCode.toSeed(mnemonics, "")
                // Master key and chain code: HMAC-SHA512 keyed with "Bitcoin seed" over the seed
                val hmac = HDUtils.hmacSha512("Bitcoin seed".toByteArray(), secret)
                val masterKeyBytes = Arrays.copyOfRange(hmac, 0, 32)
                val chainCode = Arrays.copyOfRange(hmac, 32, 64)
                // Secret buffers are zeroed once their halves have been copied out.
                Arrays.fill(hmac, 0.toByte())
                val masterPrivateKey = BigInteger(1, masterKeyBytes)
                // A zero private key is not a valid secp256k1 key, so derivation stops here.
                if (masterPrivateKey == BigInteger.ZERO) {
                    throw HDDerivationException("Generated master key is invalid.")
                }
                val master = DeterministicKey(HDPath.M(), chainCode, masterPrivateKey, null)
                Arrays.fill(masterKeyBytes, 0.toByte())
                Arrays.fill(chainCode, 0.toByte())
                master.setCreationTimeSeconds(System.currentTimeMillis() / 1000L)
                val hierarchy = DeterministicHierarchy(master)

                // Parse the derivation path; a trailing "H" marks a hardened index
                val path = ArrayList<ChildNumber>()
                // Removing "M" and splitting gives ["", "501H", "0H", "0", "0"]. The empty first
                // element is skipped, so the path becomes 501', 0', 0, 0.
                for (element in "M/501H/0H/0/0".replace("M", "").split("/")) {
                    var number = element.replace(" ", "")
                    if (number.isNotEmpty()) {
                        val hardened = number.endsWith("H")
                        if (hardened) {
                            number = number.substring(0, number.length - 1)
                        }
                        path.add(ChildNumber(number.toInt(), hardened))
                    }
                }

                // get(path, true, true) derives relative to the root and creates any missing
                // children along the way.
                WrappedKeyPair(xc0.a_2.a_3.b(hierarchy.get(path, true, true).privKeyBytes))
            }
            else -> {
                val secret = MnemonicCode.toSeed(mnemonics, "")
                // copyOf(32) keeps the key half of the 64-byte HMAC output and drops the chain
                // code.
                val key = when (derivationPath) {
                    // account key at m/44'/501'/0'
                    DerivationPath.BIP44 -> child(child(child(master(secret), 44L), 501L), 0L).copyOf(32)
                    // change key at m/44'/501'/0'/0'
                    DerivationPath.BIP44_CHANGE -> child(child(child(child(master(secret), 44L), 501L), 0L), 0L).copyOf(32)
                    else -> throw RuntimeException("DerivableType not supported")
                }
                WrappedKeyPair(xc0.a_2.a_3.b(key))
            }
        }
    }

    // SLIP-0010 Ed25519 keys: 32 key bytes followed by the 32-byte chain code; children are hardened
    private fun master(seed: ByteArray) = HDUtils.hmacSha512("ed25519 seed".toByteArray(), seed)

    /**
     * Each hardened step is an HMAC-SHA512 keyed by the parent chain code over 0x00, the parent
     * key and the big-endian index with its top bit set. For example, 44 becomes 0x8000002C; toInt
     * makes this a negative Int, but putInt writes the same four bytes.
     */
    private fun child(key: ByteArray, index: Long) = HDUtils.hmacSha512(key.copyOfRange(32, 64),
        byteArrayOf(0) + key.copyOf(32) + ByteBuffer.allocate(4).putInt((index or 0x80000000L).toInt()).array())
}
