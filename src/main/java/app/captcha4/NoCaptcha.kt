/*
 * A singleton CaptchaState with no data, so every use shares the one instance.
 */
package app.captcha4

object NoCaptcha : CaptchaState
