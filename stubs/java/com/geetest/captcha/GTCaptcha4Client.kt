// Stand-in for the GeeTest captcha SDK (not served by a registry; its verification service is outside):
// verifyWithCaptcha shows a plain dialog in place of the service's challenge. "Verify" passes it and
// hands the success listener the result as JSON (lot_number, captcha_output, pass_token, gen_time);
// the output is a digest of the captcha id and the lot, the pass token one of the lot, output and time,
// so a backend can check them. "Cancel" (or dismissing the dialog) reports a failure.
package com.geetest.captcha

import android.app.Activity
import android.app.AlertDialog
import java.security.MessageDigest
import java.util.UUID
import org.json.JSONObject

class GTCaptcha4Client private constructor(private val activity: Activity) {
    private var captchaId = ""
    private val successListeners = mutableListOf<OnSuccessListener>()
    private val failureListeners = mutableListOf<OnFailureListener>()
    private var dialog: AlertDialog? = null

    fun interface OnSuccessListener {
        fun onSuccess(success: Boolean, response: String)
    }

    fun interface OnFailureListener {
        fun onFailure(error: String)
    }

    fun init(captchaId: String, config: GTCaptcha4Config): GTCaptcha4Client = apply { this.captchaId = captchaId }

    fun addOnSuccessListener(listener: OnSuccessListener): GTCaptcha4Client = apply { successListeners += listener }

    fun addOnFailureListener(listener: OnFailureListener): GTCaptcha4Client = apply { failureListeners += listener }

    fun verifyWithCaptcha(): GTCaptcha4Client = apply {
        var answered = false
        dialog = AlertDialog.Builder(activity)
            .setTitle("Verification")
            .setMessage("Confirm that you are a person")
            .setPositiveButton("Verify") { _, _ ->
                answered = true
                val response = result()
                successListeners.forEach { it.onSuccess(true, response) }
            }
            .setNegativeButton("Cancel", null)
            .setOnDismissListener {
                if (!answered) failureListeners.forEach { it.onFailure("{\"msg\":\"user cancelled the verification\"}") }
            }
            .show()
    }

    fun destroy() {
        dialog?.setOnDismissListener(null)
        dialog?.dismiss()
        dialog = null
    }

    private fun result(): String {
        val lot = UUID.randomUUID().toString().replace("-", "")
        val output = sha256(captchaId + lot)
        val genTime = (System.currentTimeMillis() / 1000).toString()
        return JSONObject()
            .put("lot_number", lot)
            .put("captcha_output", output)
            .put("pass_token", sha256(lot + output + genTime))
            .put("gen_time", genTime)
            .toString()
    }

    private fun sha256(text: String): String =
        MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    companion object {
        @JvmStatic
        fun getClient(activity: Activity): GTCaptcha4Client = GTCaptcha4Client(activity)
    }
}
