/*
 * Adds a user-agent and token headers to each request passing through, before handing it down the
 * OkHttp chain. Each token is read from the injected TokenHelper on every call, so a changed token
 * applies to the next request.
 */
package app.network.interceptor

import app.audio2.TokenHelper
import app.speech.util.UserAgent
import okhttp3.Interceptor
import okhttp3.Response

class AuthHeaderInterceptor(private val tokenProvider: TokenHelper) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request().newBuilder().apply {
                // header replaces any User-Agent already set, while the addHeader calls below
                // append, so a request already carrying one of those names ends up with two
                // values.
                header("User-Agent", UserAgent.value)
                // A missing auth token, or a missing xc_token preference, is sent as an empty
                // header value rather than being left out.
                addHeader("X-Auth-Token-Letmespeak", tokenProvider.authToken() ?: "")
                addHeader("X-Device-Token-Letmespeak", tokenProvider.deviceToken())
                addHeader("X-C-Token-Letmespeak", tokenProvider.preferences.getString("xc_token", null) ?: "")
                addHeader("x-client", UserAgent.value)
            }.build(),
        )
}
