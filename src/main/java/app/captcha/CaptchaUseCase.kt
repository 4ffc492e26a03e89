package app.captcha

/** Whether the backend wants a captcha before a training's result counts (NeedCaptchaUseCase). */
interface CaptchaUseCase {
    suspend fun needCaptcha(): Boolean
}
