// Stand-in for the app's backend: the captcha that a training's result waits on when the learner finishes
// trainings faster than a person could (more than three in a minute). The answer is checked as the
// captcha SDK's stand-in (stubs/java/com/geetest) makes it: the pass token is the digest of the lot,
// the output and the time, and each lot passes once.
package backend

import java.security.MessageDigest

/** A captcha is asked when trainings are finished faster than a person could: more than three in a minute. */
fun State.needsCaptcha(p: Profile): Boolean = p.finishTimes.count { it > now() - 60 } > 3

/** A training's finish over REST: a learner who [needsCaptcha] sends a passed captcha, else it is refused (400 CaptchaFailed). */
fun State.checkFinishCaptcha(p: Profile, call: Call) {
    if (needsCaptcha(p) && !passesCaptcha(call.str("lot_number"), call.str("captcha_output"), call.str("gen_time"), call.str("pass_token"), finishCaptchaLots))
        throw HttpError(400, "CaptchaFailed", "Captcha failed")
}

/** One game's captcha: the result held until the captcha is passed. */
class CaptchaCheck(private val state: State, private val send: (Int, Map<String, Any?>) -> Unit) {
    private var held: (() -> Unit)? = null
    private val usedLots = mutableSetOf<String>()

    /** Holds [result] and asks for a captcha (rt 4) when [p] needs one; false when nothing is held. */
    fun holds(p: Profile?, result: () -> Unit): Boolean {
        if (p == null || !state.needsCaptcha(p)) return false
        held = result
        send(4, mapOf("n" to true))
        return true
    }

    /** type 4 {ln, gt, pt, co}: a passed captcha sends the held result; an empty or forged one is refused (rt 5). */
    fun answer(payload: Json) {
        val result = held
        if (result == null || !passesCaptcha(payload["ln"] as? String, payload["co"] as? String, payload["gt"] as? String, payload["pt"], usedLots)) {
            send(5, mapOf("e" to "CaptchaFailed"))
            return
        }
        held = null
        result()
    }
}

/** A captcha passed: [token] is the digest of the [lot], the [output] and the [time], and each lot passes once in [used]. */
fun passesCaptcha(lot: String?, output: String?, time: String?, token: Any?, used: MutableSet<String>): Boolean =
    lot != null && output != null && time != null && token == sha256(lot + output + time) && used.add(lot)

private fun sha256(text: String): String =
    MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
