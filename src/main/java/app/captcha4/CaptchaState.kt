package app.captcha4

/**
 * The answer of the captcha screen: none, or a solved captcha.
 */
sealed interface CaptchaState
