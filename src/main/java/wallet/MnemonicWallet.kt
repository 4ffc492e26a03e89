package wallet

import d00.r_2
import app.crypto.d_2
import app.crypto.e_2
import app.crypto.i
import w00.t0_2
import java.math.BigInteger
import java.util.Arrays

object MnemonicWallet {
    @JvmStatic
    fun createFromMnemonic(mnemonics: List<String>): WrappedKeyPair {
        // Typed as Any so the branch is chosen by the runtime type of the value.
        val derivationPath: Any = ad0.c_2.a_2.a
        return when (derivationPath) {
            is ad0.c_2.b_2 -> {
                val secret = i.a("", mnemonics)
                // Master key and chain code: HMAC-SHA512 keyed with "Bitcoin seed" over the seed
                val hmac = e_2.c(e_2.a("Bitcoin seed".toByteArray()), secret)
                // The first 32 bytes are the key and the last 32 the chain code.
                val masterKeyBytes = Arrays.copyOfRange(hmac, 0, 32)
                val chainCode = Arrays.copyOfRange(hmac, 32, 64)
                // Wiped once both halves have been copied out.
                Arrays.fill(hmac, 0.toByte())
                // Signum 1 reads the bytes as unsigned, so a high top bit cannot make the key
                // negative.
                val masterPrivateKey = BigInteger(1, masterKeyBytes)
                if (masterPrivateKey == BigInteger.ZERO) {
                    throw r_2("Generated master key is invalid.")
                }
                d_2.a(masterPrivateKey, "Generated master key is invalid.")
                val master = dc0.c_2(t0_2.g, chainCode, masterPrivateKey, null)
                Arrays.fill(masterKeyBytes, 0.toByte())
                Arrays.fill(chainCode, 0.toByte())
                // Whole seconds, not milliseconds.
                master.g(System.currentTimeMillis() / 1000L)
                val hierarchy = dc0.b_2(master)

                // Parse the derivation path; a trailing "H" marks a hardened index
                val path = ArrayList<dc0.a_2>()
                // Example: "/501H/0H/0/0" splits into "", "501H", "0H", "0", "0". The empty part
                // is skipped, giving 501 and 0 hardened, then 0 and 0 plain. A non-numeric part
                // makes toInt throw.
                for (element in "M/501H/0H/0/0".replace("M", "").split("/")) {
                    var number = element.replace(" ", "")
                    if (number.isNotEmpty()) {
                        val hardened = number.endsWith("H")
                        if (hardened) {
                            number = number.substring(0, number.length - 1)
                        }
                        path.add(dc0.a_2(number.toInt(), hardened))
                    }
                }

                WrappedKeyPair(xc0.a_2.a_3.b(hierarchy.a(path, true).b()))
            }
            else -> {
                val keyGenerator = s40.c_2()
                val secret = i.a("", mnemonics)
                // Any mapping other than 1 or 2 throws.
                val key = when (s40.b_2.`$EnumSwitchMapping$0`[1]) {
                    // account key at m/44'/501'/0'
                    1 -> yc0.a_2.a(yc0.a_2.a(yc0.a_2.a(yc0.a_2.b(secret, keyGenerator), 44L), 501L), 0L).a.c
                    // change key at m/44'/501'/0'/0'
                    2 -> yc0.a_2.a(yc0.a_2.a(yc0.a_2.a(yc0.a_2.a(yc0.a_2.b(secret, keyGenerator), 44L), 501L), 0L), 0).a.c
                    else -> throw RuntimeException("DerivableType not supported")
                }
                WrappedKeyPair(xc0.a_2.a_3.b(key))
            }
        }
    }

}
