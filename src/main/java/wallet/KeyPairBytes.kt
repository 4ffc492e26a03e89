/*
 * Exposes a key pair as raw public and secret key byte arrays.
 */
package wallet

interface KeyPairBytes {
	val publicKey: ByteArray
	val secretKey: ByteArray
}
