package app.network.config

import app.audio2.TokenHelper
import app.event.MainEventBus
import app.network.interceptor.AuthHeaderInterceptor
import app.network.interceptor.ErrorInterceptor
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stand.StandRepository

/**
 * The backend client: HttpClientProvider's client with the auth headers and the
 * @EncryptedRequest codec, and Retrofit on the selected stand's base URL.
 */
object RetrofitProvider {
    fun buildApiClient(tokenHelper: TokenHelper, eventBus: MainEventBus, moshi: Moshi): OkHttpClient =
        HttpClientProvider.buildClient().newBuilder()
            .addInterceptor(AuthHeaderInterceptor(tokenHelper))
            .addInterceptor(ErrorInterceptor(eventBus, moshi))
            .build()

    fun buildRetrofit(client: OkHttpClient, moshi: Moshi, standRepository: StandRepository): Retrofit =
        Retrofit.Builder()
            .baseUrl(standRepository.getBaseUrl())
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
}
