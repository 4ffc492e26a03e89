package app.swap.source

import app.security.captcha.CaptchaApi
import app.security.captcha.CaptchaRemoteSource

/**
 * Takes the concrete CaptchaRemoteSource but keeps it only as CaptchaApi.
 */
class SwapDataSourceImpl(source: CaptchaRemoteSource) : CaptchaRepository {
    val source: CaptchaApi = source
}
