package app.captcha

import app.security.captcha.CaptchaRemoteSource

class NeedCaptchaUseCase(private val repository: CaptchaRemoteSource) : CaptchaUseCase {
    /**
     * Each call goes to the network with nothing cached, and any exception reaches the caller.
     */
    override suspend fun needCaptcha(): Boolean {
        return repository.api.fetchNeed().need
    }
}
