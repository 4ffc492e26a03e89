// Stand-in for the Solana key pair class of an obfuscated keypair library (not served): holds the two keys, built from a seed by bouncycastle's Ed25519.
package xc0;

import java.util.Arrays;
import org.bouncycastle.crypto.params.Ed25519PrivateKeyParameters;

public final class a_2 {
    public static final class a_3 {
        /** The Ed25519 key pair of a 32-byte seed; the secret key is the seed followed by the public key. */
        public static a_4 b(byte[] seed) {
            byte[] publicKey = new Ed25519PrivateKeyParameters(seed, 0).generatePublicKey().getEncoded();
            byte[] secretKey = Arrays.copyOf(seed, 64);
            System.arraycopy(publicKey, 0, secretKey, 32, 32);
            return new a_4(publicKey, secretKey);
        }

        public static final class a_4 {
            public final byte[] a;
            public final byte[] b;

            public a_4(byte[] publicKey, byte[] secretKey) {
                a = publicKey;
                b = secretKey;
            }
        }
    }
}
