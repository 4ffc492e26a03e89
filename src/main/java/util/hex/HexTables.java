package util.hex;

import java.io.ByteArrayOutputStream;

/** The lower-case hex alphabet and the decoder that reverses it. */
public final class HexTables {

  public final byte[] encodingTable = {
    '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
  };

  /** Decodes the first length characters of hex, two per byte; either case is accepted. */
  public byte[] decode(int length, String hex) {
    if (length % 2 != 0) throw new IllegalArgumentException("odd number of hex digits");
    ByteArrayOutputStream out = new ByteArrayOutputStream(length / 2);
    for (int i = 0; i < length; i += 2) {
      int high = Character.digit(hex.charAt(i), 16);
      int low = Character.digit(hex.charAt(i + 1), 16);
      if (high < 0 || low < 0) throw new IllegalArgumentException("invalid hex digit at " + i);
      out.write((high << 4) | low);
    }
    return out.toByteArray();
  }
}
