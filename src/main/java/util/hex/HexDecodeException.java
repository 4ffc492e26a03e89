package util.hex;

/** Exception thrown when decoding a Hex encoded String into binary data fails. */
public final class HexDecodeException extends IllegalStateException {

  /**
   * The cause is kept here because super receives only the message.
   */
  public final Throwable cause;

  public HexDecodeException(String msg, Exception e) {
    super(msg);
    this.cause = e;
  }

  @Override
  public final Throwable getCause() {
    return cause;
  }
}
