package app.security.captcha

/**
 * The captcha routes of the backend ([CaptchaRemoteSource]).
 */
interface CaptchaApi
