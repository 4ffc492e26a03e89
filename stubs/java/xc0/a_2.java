// Stand-in for the Solana key pair class of an obfuscated keypair library (not served): holds the two keys.
package xc0;

public final class a_2 {
    public static final class a_3 {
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
