/*
 * Declares the profile and auth HTTP endpoints as Retrofit suspend functions, and Retrofit
 * generates the implementation. Each call suspends until the response is parsed into its declared
 * type, and Retrofit throws HttpException for a non-2xx status. Most of the endpoints carry the
 * @EncryptedRequest marker. resetPassword, connectWallet, getAuthProfile and getLstars do not.
 */
package profile.api

import com.example.englishapp.feature.profile.data.model.request.AuthPersonBody
import com.example.englishapp.feature.profile.data.model.request.ConnectWalletBody
import com.example.englishapp.feature.profile.data.model.request.CreateProfileBody
import com.example.englishapp.feature.profile.data.model.request.GetOneTimeBody
import com.example.englishapp.feature.profile.data.model.request.ProfileListBody
import com.example.englishapp.feature.profile.data.model.request.ResetPasswordBody
import com.example.englishapp.feature.profile.data.model.request.TokenBody
import com.example.englishapp.feature.profile.data.model.request.UpdateProfileBody
import com.example.englishapp.feature.profile.data.model.response.AuthProfileResponse
import com.example.englishapp.feature.profile.data.model.response.ConnectWalletResponse
import com.example.englishapp.feature.profile.data.model.response.GetLstarsResponse
import com.example.englishapp.feature.profile.data.model.response.GetOneTimeResponse
import com.example.englishapp.feature.profile.data.model.response.ProfileResponse
import com.example.englishapp.model.data.ProfilesResponse
import com.example.englishapp.model.data.TokenResponse
import com.example.englishapp.model.data.createauthprofile.CreateAuthProfile
import app.network.interceptor.EncryptedRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface ProfileApi {

    @EncryptedRequest
    @POST("/api/1.0/auth/wb2/getOneTime")
    suspend fun getOneTime(@Body body: GetOneTimeBody): GetOneTimeResponse

    @EncryptedRequest
    @POST("/api/1.0/auth/wb2/create")
    suspend fun createAuthProfile(@Body body: AuthPersonBody): CreateAuthProfile

    /**
     * Posts to the same path as listProfiles, but it sends no request body.
     */
    @EncryptedRequest
    @POST("/user/wb2/v2/auth")
    suspend fun listAllProfiles(): ProfilesResponse

    @EncryptedRequest
    @POST("/user/wb2/v2/auth")
    suspend fun listProfiles(@Body body: ProfileListBody): ProfilesResponse

    @EncryptedRequest
    @POST("/api/1.0/auth/wb2")
    suspend fun getToken(@Body body: TokenBody): TokenResponse

    /**
     * Declares no return type, so the response body is discarded and the caller only learns
     * whether the call succeeded or threw.
     */
    @POST("/api/1.0/auth/password/reset")
    suspend fun resetPassword(@Body body: ResetPasswordBody)

    @POST("/api/1.0/auth/connect")
    suspend fun connectWallet(@Body body: ConnectWalletBody): ConnectWalletResponse

    @EncryptedRequest
    @GET("/api/1.0/wb2/profile")
    suspend fun getProfile(): ProfileResponse

    @GET("/api/1.0/auth/profile")
    suspend fun getAuthProfile(): AuthProfileResponse

    @EncryptedRequest
    @POST("/lms/wb2/profile/create")
    suspend fun createProfile(@Body body: CreateProfileBody): TokenResponse

    /**
     * Returns nothing, so success is signalled only by the call completing without an exception.
     */
    @EncryptedRequest
    @POST("/lms/wb2/profile/update")
    suspend fun updateProfile(@Body body: UpdateProfileBody)

    @GET("/api/1.0/lstars")
    suspend fun getLstars(): GetLstarsResponse

}
