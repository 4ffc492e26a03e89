/*
 * A CaptchaState that carries a CaptchaModel, which may be null, and compares by that value as a
 * data class.
 */
package app.captcha4

import com.example.englishapp.feature.security.data.response.CaptchaModel

internal data class SuccessCaptcha(val captcha: CaptchaModel?) : CaptchaState
