package app.swap.source

/** The captcha's source as the captcha screen's view model holds it (SwapDataSourceImpl). */
interface CaptchaRepository
