package app.security.captcha

import app.need.NeedApi
import com.example.englishapp.feature.security.data.response.CaptchaModel
import v40.f0_2
import v40.u_2

class CaptchaRemoteSource(
    private val api: NeedApi,
    moshi: f0_2
) : CaptchaApi {
    /**
     * Built once per instance, so every use shares this one adapter for CaptchaModel.
     */
    private val captchaAdapter: u_2<CaptchaModel> = moshi.a(CaptchaModel::class.java)
}
