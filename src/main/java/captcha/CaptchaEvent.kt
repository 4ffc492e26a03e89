/*
 * Events that either show a captcha by its id or hide it.
 */
package captcha

sealed class CaptchaEvent {
    data class ShowCaptcha(val captchaId: String) : CaptchaEvent()
    object HideCaptcha : CaptchaEvent()
}
