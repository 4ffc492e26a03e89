/*
 * Callback contract receiving a failure as an Exception through onError.
 */
package event;

public interface ErrorCallback2 {
    void onError(Exception e);
}
