package app.navigation

import android.content.Context
import android.content.Intent
import app.captcha3.CaptchaArg
import captchamodel.CaptchaChallenge
import com.example.englishapp.feature.security.view.CaptchaActivity
import screen.ScreenCreator

class CaptchaActivityFactory(
    private val token: String,
    private val challenge: CaptchaChallenge,
    private val sessionId: String,
) : ScreenCreator {
    /**
     * Returns an Intent for an activity rather than a fragment.
     */
    override fun create(contextSources: Any): Any {
        val arg = CaptchaArg(
            token, challenge, sessionId)
        // Throws ClassCastException unless contextSources is a Context.
        return Intent(contextSources as Context, CaptchaActivity::class.java)
            .putExtra(
                    "arg_captcha", arg)
    }
}
