package app.captcha

/**
 * Whether the backend wants a captcha before a training or dialogue is finished.
 */
interface CaptchaUseCase {
    suspend fun needCaptcha(): Boolean
}
