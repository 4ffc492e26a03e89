/*
 * Computes one PBKDF2 output block using HMAC-SHA512, keyed by the UTF-8 bytes of the mnemonic,
 * over 2048 iterations. The first pass takes the HMAC of the salt followed by the block number.
 * Each later pass takes the HMAC of the previous pass's output and XORs it into the running
 * result. The returned array is the 64-byte HMAC-SHA512 output length.
 */
package app.crypto;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class Pbkdf2 {
    /**
     * The count includes the first HMAC over salt plus block number, so 2048 means U1 through
     * U2048.
     */
    private static final int ITERATIONS = 2048;

    public static byte[] pbkdf2Block(int blockNumber, String mnemonic, String salt) throws Exception {
        SecretKeySpec secretKeySpec = new SecretKeySpec(
                mnemonic.getBytes(StandardCharsets.UTF_8),
                "HmacSHA512"
        );
        Mac sha512_HMAC = Mac.getInstance(secretKeySpec.getAlgorithm());
        sha512_HMAC.init(secretKeySpec);

        byte[] result = null;
        byte[] current = null;

        for (int i = 0; i < ITERATIONS; i++) {
            if (i == 0) {
                byte[] saltBytes = salt.getBytes(StandardCharsets.UTF_8);

                ByteBuffer buffer = ByteBuffer.allocate(4);
                buffer.order(ByteOrder.BIG_ENDIAN);
                // The big-endian order puts the number's bytes high first, so block 1 is appended
                // to the salt as 00 00 00 01.
                buffer.putInt(blockNumber);
                byte[] blockNumberBytes = buffer.array();

                byte[] saltWithBlockNumber = new byte[saltBytes.length + blockNumberBytes.length];
                System.arraycopy(saltBytes, 0, saltWithBlockNumber, 0, saltBytes.length);
                System.arraycopy(blockNumberBytes, 0, saltWithBlockNumber, saltBytes.length, blockNumberBytes.length);

                result = sha512_HMAC.doFinal(saltWithBlockNumber);
                // Both names point to the same array at this point. On the next pass doFinal
                // returns a fresh array for current before the XOR, so U1 stays in result as the
                // start of the running sum.
                current = result;
                sha512_HMAC.reset();
            } else {
                current = sha512_HMAC.doFinal(current);
                sha512_HMAC.reset();
                // Both arrays are full HMAC-SHA512 outputs of 64 bytes, so indexing current with
                // result's length stays in range.
                for (int j = 0; j < result.length; j++) {
                    result[j] ^= current[j];
                }
            }
        }

        return result;
    }
}
