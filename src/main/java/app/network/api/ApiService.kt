/*
 * Retrofit service of suspend calls. The GET methods take their target URL per call through @Url,
 * while the two POST methods use fixed paths and carry the EncryptedRequest annotation.
 */
package app.network.api

import app.network.interceptor.EncryptedRequest
import com.example.englishapp.feature.grammar.data.response.AvailableGrammarResponse
import com.example.englishapp.feature.pvp.data.repository.response.InfoResponse
import com.example.englishapp.feature.pvp.data.repository.response.PlayersOnlineResponse
import com.example.englishapp.model.data.grammar.GrammarDataItemInfo
import com.example.englishapp.model.data.grammar.GrammarMainData
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface ApiService {
    @GET
    suspend fun fetchPlayersOnline(@Url url: String): PlayersOnlineResponse
    @GET
    suspend fun fetchInfo(@Url url: String): InfoResponse

    /**
     * A path starting with a slash resolves from the base URL's host root, dropping any path in
     * the base URL.
     */
    @EncryptedRequest
    @POST("/lms/wb2/grammar/v2/list")
    suspend fun fetchGrammarList(): List<AvailableGrammarResponse>

    @EncryptedRequest
    @POST("/lms/wb2/grammar/v2/available")
    suspend fun fetchAvailableGrammar(): List<GrammarMainData>?

    @GET
    suspend fun fetchGrammarItemInfo(@Url url: String): GrammarDataItemInfo
}
