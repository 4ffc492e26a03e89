package app.swap.source

import app.security.captcha.CaptchaApi
import captcha.CaptchaApiImpl

/**
 * Takes the concrete CaptchaApiImpl but keeps it only as CaptchaApi.
 */
class SwapDataSourceImpl(source: CaptchaApiImpl) : CaptchaRepository {
    private val source: CaptchaApi = source
}
