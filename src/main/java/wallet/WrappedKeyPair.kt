/*
 * Adapts the wrapped keyPair to KeyPairBytes, reading a and b on every access.
 */
package wallet

class WrappedKeyPair(val keyPair: xc0.a_2.a_3.a_4): KeyPairBytes {
    override val publicKey: ByteArray
        get() = keyPair.a

    override val secretKey: ByteArray
        get() = keyPair.b
}
