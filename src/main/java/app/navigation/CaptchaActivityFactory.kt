/*
 * Builds a launch Intent instead of a fragment. Each create call wraps token, challenge and
 * session id in one CaptchaArg and attaches it as an extra to an explicit Intent aimed at
 * CaptchaActivity.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import app.captcha3.CaptchaArg
import app.captcha.CaptchaChallenge
import com.example.englishapp.feature.security.view.CaptchaActivity
import screens.ScreenCreator

class CaptchaActivityFactory(
    private val token: String,
    private val challenge: CaptchaChallenge,
    private val sessionId: String,
) : ScreenCreator<Context, Intent> {
    override fun create(contextSources: Context): Intent {
        val arg = CaptchaArg(
            token, challenge, sessionId)
        // The Intent is only built here, not started. Which putExtra overload runs depends on the
        // declared type of CaptchaArg.
        return Intent(contextSources, CaptchaActivity::class.java)
            .putExtra(
                    "arg_captcha", arg)
    }
}
