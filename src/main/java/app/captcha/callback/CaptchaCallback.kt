/*
 * Declares a callback contract with separate, argument-free error and cancel notifications.
 */
package app.captcha.callback

interface CaptchaCallback {
    fun onError()
    fun onCancel()
}
