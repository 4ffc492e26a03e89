package app.navigation

import android.content.Context
import android.content.Intent
import app.captcha3.CaptchaArg
import app.captcha.CaptchaChallenge
import screens.ScreenCreator

class CaptchaActivityFactory(
    private val token: String,
    private val challenge: CaptchaChallenge,
    private val sessionId: String,
) : ScreenCreator<Context, Intent> {
    /**
     * Returns an Intent for an activity rather than a fragment.
     */
    override fun create(contextSources: Context): Intent {
        val arg = CaptchaArg(
            token, challenge, sessionId)
        // By class name until CaptchaActivity (the captcha, part P11) is in the build.
        return Intent().setClassName(contextSources, "com.example.englishapp.feature.security.view.CaptchaActivity")
            .putExtra(
                    "arg_captcha", arg)
    }
}
