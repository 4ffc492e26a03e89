package app.captcha

/**
 * Where a captcha is asked for; its name is what the captcha screen's argument carries.
 */
enum class CaptchaChallenge {
    dialogs,
    gramm_exer,
}
