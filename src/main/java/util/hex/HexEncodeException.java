package util.hex;

/** Exception thrown when encoding binary data as Hex fails. */
public final class HexEncodeException extends IllegalStateException {

  /**
   * The cause is kept here because super receives only the message.
   */
  public final Throwable cause;

  public HexEncodeException(String msg, Exception e) {
    super(msg);
    this.cause = e;
  }

  @Override
  public final Throwable getCause() {
    return cause;
  }
}
