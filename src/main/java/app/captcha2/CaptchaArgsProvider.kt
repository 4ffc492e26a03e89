package app.captcha2

import androidx.lifecycle.SavedStateHandle
import app.captcha3.CaptchaArg

/**
 * Supplies the screen's captcha arguments; they must be stored under "arg_captcha" or invoke
 * throws.
 */
class CaptchaArgsProvider(private val args: SavedStateHandle) :
    () -> CaptchaArg {
    override fun invoke(): CaptchaArg {

        // Get the value of the argument with the key "arg_captcha" and throw an IllegalArgumentException if it is null
        return args.get<CaptchaArg>("arg_captcha")
            ?: throw IllegalArgumentException("Required value was null.")
    }
}
