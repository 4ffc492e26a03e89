/*
 * Sends the solved captcha to the game repository and returns any failure as a Result instead of
 * throwing.
 */
package app.grammar.coroutines

import app.captcha4.SuccessCaptcha
import com.example.englishapp.feature.grammar.game.view.GrammarGameViewModel

internal suspend fun CaptchaSuccessCollector(
    s: GrammarGameViewModel,
    it: SuccessCaptcha
) = runCatching { s.gameRepository.sendCaptcha(it.captcha) }
