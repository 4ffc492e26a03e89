/*
 * Holds the NeedApi service and a Moshi adapter for CaptchaModel, built once when the source is
 * constructed.
 */
package app.security.captcha

import app.need.NeedApi
import com.example.englishapp.feature.security.data.response.CaptchaModel
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
class CaptchaRemoteSource(
    val api: NeedApi,
    moshi: Moshi
) : CaptchaApi {
    val captchaAdapter: JsonAdapter<CaptchaModel> = moshi.adapter(CaptchaModel::class.java)
}
