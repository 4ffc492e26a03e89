package crypto

import xc0.a_2

object Ed25519KeyPairs {
    // A Solana secret key starts with its 32-byte Ed25519 seed, from which the pair is rebuilt
    fun createEd25519KeyPairFromPrivateKey(secretKey: ByteArray): a_2.a_3.a_4 = a_2.a_3.b(secretKey.copyOf(32))
}
