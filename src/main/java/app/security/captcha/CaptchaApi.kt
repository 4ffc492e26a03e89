package app.security.captcha

/** The captcha's backend source (CaptchaRemoteSource). */
interface CaptchaApi
