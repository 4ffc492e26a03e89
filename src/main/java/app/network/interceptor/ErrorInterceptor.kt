/*
 * Handles calls whose Retrofit method carries @EncryptedRequest. The request body is XOR-encoded
 * before sending, and the response body is decoded before the rest of the app reads it. While
 * decoding, the status code is checked: a 403 is parsed as a ReasonModel and routed to a
 * MainEventBus channel or user state, and a 410 signals the update channel. Calls without the
 * annotation go through unchanged.
 */
package app.network.interceptor

import app.event.MainEventBus
import app.purchase.error.PurchaseError
import app.speech.util.XorCodec
import com.example.englishapp.feature.core.data.model.ReasonModel
import com.squareup.moshi.Moshi
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import retrofit2.Invocation
import timber.log.Timber
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class ErrorInterceptor(
    private val errorHandler: MainEventBus,
    converter: Moshi,
) : Interceptor {
    /**
     * The adapter is built on first use only, so it is never created if no encrypted 403 arrives.
     */
    private val reasonAdapter by lazy { converter.adapter(ReasonModel::class.java) }

    override fun intercept(chain: Interceptor.Chain): Response {
        val mediaType = "application/json; charset=UTF-8".toMediaType()
        val request = chain.request()
        // Retrofit tags each request with the Invocation of its interface method. A request built
        // outside Retrofit has no tag, so invocation is null and it takes the plain path.
        val invocation = request.tag(Invocation::class.java)
        val encryptedRequest = invocation?.method()?.getAnnotation(EncryptedRequest::class.java)

        // Only calls marked with @EncryptedRequest get their bodies XOR-encoded and decoded
        return if (encryptedRequest != null) {
            // The original body is drained into a buffer as UTF-8 text, encoded, and re-wrapped as
            // JSON. A request without a body stays bodiless.
            val body = request.body?.let {
                val buffer = Buffer()
                it.writeTo(buffer)
                val data = buffer.readUtf8()
                Timber.tag("okhttp.OkHttpClient")
                Timber.d("Xor Request %s", data)
                XorCodec.encodeText(data).toRequestBody(mediaType)
            }

            val encodedRequest = request.newBuilder().method(request.method, body).build()
            val response = chain.proceed(encodedRequest)

            // string() consumes the response body, so the decoded text must be wrapped in a new
            // body that replaces it.
            val decodedBody = response.body?.let { responseBody ->
                val data = XorCodec.decodeText(responseBody.string())
                Timber.tag("okhttp.OkHttpClient")
                Timber.d("Xor Response %s", data)
                when (response.code) {
                    403 -> {
                        // A body that is not valid ReasonModel JSON gives null, which falls
                        // through to InnerError.
                        val reason = runCatching { reasonAdapter.fromJson(data) }.getOrNull()
                        // reason is checked before message, so a 403 whose reason is UserBanned
                        // goes to the ban channel whatever its message says.
                        when {
                            reason?.reason == "UserBanned" -> send(errorHandler.userBannedChannel)
                            reason?.reason == "NFTBanned" -> send(errorHandler.nftBannedChannel)
                            reason?.message == "SlotProblem" -> errorHandler.produceUserState(PurchaseError.SlotProblem)
                            reason?.message == "WrongNftOwner" -> errorHandler.produceUserState(PurchaseError.WrongNftOwner)
                            reason?.message == "noScolarship" -> errorHandler.produceUserState(PurchaseError.NoScolarship)
                            else -> when (reason?.message) {
                                "VisaExpired" -> errorHandler.produceUserState(PurchaseError.VisaExpired)
                                else -> errorHandler.produceUserState(PurchaseError.InnerError)
                            }
                        }
                    }

                    410 -> send(errorHandler.updateChannel)
                    else ->
                        Unit
                }
                // Every status, not only 403 and 410, gets its decoded text back as the body.
                data.toResponseBody(mediaType)
            }
            // If the response had no body, decodedBody is null, and the rebuilt response also has
            // no body.
            response.newBuilder().body(decodedBody).build()
        } else {
            chain.proceed(request)
        }
    }

    // Runs on OkHttp's thread, so the bus is fed from a coroutine, as MainEventBus.produceUserState does.
    private fun send(channel: MutableSharedFlow<Unit>) {
        // intercept does not wait for this emit, so the signal may arrive after the response is
        // returned.
        GlobalScope.launch { channel.emit(Unit) }
    }
}
