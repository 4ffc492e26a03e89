package util.hex;

import java.io.ByteArrayOutputStream;

/** Hex codec utility functions. */
public final class HexCodec {

  // Hex encoding table and decoder
  public static final HexTables tables = new HexTables();

  /**
   * Decodes a Hex encoded String into a byte array.
   *
   * @param hex the Hex encoded String
   * @return an array of bytes representing the actual binary values
   * @throws HexDecodeException if the decoding fails
   */
  public static byte[] decodeHex(String hex) {
    try {
      // A null string throws inside the try, so callers only ever see HexDecodeException.
      return tables.decode(hex.length(), hex);
    } catch (Exception e) {
      throw new HexDecodeException("exception decoding Hex string: " + e.getMessage(), e);
    }
  }

  /**
   * Encodes the first bytes of an array as Hex characters.
   *
   * @param binary represents the binary data to be encoded
   * @param length the number of bytes to encode, starting at index 0
   * @return the Hex characters as bytes
   * @throws HexEncodeException if the encoding fails
   */
  public static byte[] encodeHex(byte[] binary, int length) {
    // A length of zero or less skips the loop and returns an empty array.
    ByteArrayOutputStream resp = new ByteArrayOutputStream();
    try {
      HexTables hexTables = tables;
      // Each input byte becomes two output characters, so 72 holds one full 36-byte chunk.
      byte[] preBuff = new byte[72];
      int count = 0;
      // Encodes in chunks of at most 36 bytes
      while (length > 0) {
        // For a length of 40 the chunks are 36 then 4, giving 80 output bytes.
        int chunk = Math.min(36, length);
        int end = chunk + count;
        int pos = 0;
        for (; count < end; count++) {
          // Masking with 0xff maps negative bytes into 0..255 before the nibbles are split.
          int value = binary[count] & 0xff;
          int next = pos + 1;
          byte[] encodingTable = hexTables.encodingTable;
          // The high nibble is written first, so each byte yields two table entries in that order.
          preBuff[pos] = encodingTable[value >>> 4];
          pos = next + 1;
          preBuff[next] = encodingTable[value & 0xf];
        }
        pos += 0;
        resp.write(preBuff, 0, pos);
        length -= chunk;
        count = end;
      }
    } catch (Exception e) {
      // A length beyond binary.length fails here, and any chunks already written are discarded.
      throw new HexEncodeException("exception encoding Hex string: " + e.getMessage(), e);
    }
    return resp.toByteArray();
  }

}
