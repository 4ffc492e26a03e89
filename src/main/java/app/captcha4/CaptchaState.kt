package app.captcha4

/**
 * What the captcha screen hands back through [ChannelFlowHolder]: [NoCaptcha] or [SuccessCaptcha].
 */
sealed interface CaptchaState
