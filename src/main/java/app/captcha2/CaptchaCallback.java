/*
 * Interface the captcha activity's component is cast to, so onReady can run once when the context
 * arrives.
 */
package app.captcha2;

public interface CaptchaCallback {
    void onReady();

}
