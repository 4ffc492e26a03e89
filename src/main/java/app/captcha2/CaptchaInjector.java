/*
 * Interface the captcha fragment's component is cast to; onAttach calls inject once per fragment
 * instance.
 */
package app.captcha2;

public interface CaptchaInjector {
    void inject();

}
