package app.network.api

import app.network.interceptor.EncryptedRequest
import com.example.englishapp.feature.grammar.data.response.AvailableGrammarResponse
import com.example.englishapp.feature.pvp.data.repository.response.InfoResponse
import com.example.englishapp.feature.pvp.data.repository.response.PlayersOnlineResponse
import com.example.englishapp.model.data.grammar.GrammarDataItemInfo
import com.example.englishapp.model.data.grammar.GrammarMainData
import qd0.f_2
import qd0.o_2
import qd0.y_2

/**
 * Every call is a suspend function, so it must be made from a coroutine.
 */
interface ApiService {
    @f_2
    suspend fun fetchPlayersOnline(@y_2 url: String): PlayersOnlineResponse
    @f_2
    suspend fun fetchInfo(@y_2 url: String): InfoResponse

    @EncryptedRequest
    @o_2("/lms/wb2/grammar/v2/list")
    suspend fun fetchGrammarList(): List<AvailableGrammarResponse>

    /**
     * Unlike the list call, the result is nullable, so callers must handle null as well as an
     * empty list.
     */
    @EncryptedRequest
    @o_2("/lms/wb2/grammar/v2/available")
    suspend fun fetchAvailableGrammar(): List<GrammarMainData>?

    @f_2
    suspend fun fetchGrammarItemInfo(@y_2 url: String): GrammarDataItemInfo
}
