package standdeps

import app.network.api.ApiService
import com.example.englishapp.feature.pvp.data.repository.response.InfoResponse
import com.example.englishapp.feature.pvp.data.repository.response.PlayersOnlineResponse
import com.example.englishapp.model.data.grammar.GrammarDataItemInfo
import com.example.englishapp.model.data.grammar.GrammarMainData
import stand.StandRepository

/**
 * What fetches from the selected stand by absolute URL need: the stand, how its base URL is
 * written, and the API that fetches.
 */
class StandDependencies(val standRepository: StandRepository, api: ApiService) {
    val uriService = UriService()
    val standStore = StandFetcher(api)
    val source = RuleSource(api)
}

/** A grammar rule's page by its absolute link (a topic's grammarLink). */
class RuleSource(private val api: ApiService) {
    suspend fun load(url: String): GrammarDataItemInfo = api.fetchGrammarItemInfo(url)
}

/** Base URLs are joined with absolute paths, so a trailing slash is dropped. */
class UriService {
    fun resolve(url: String): String = url.trimEnd('/')
}

class StandFetcher(private val api: ApiService) {
    suspend fun fetch(url: String): InfoResponse = api.fetchInfo(url)

    /** The profile's grammar topics; none when the backend answers with no list. */
    suspend fun getAll(): List<GrammarMainData> = api.fetchAvailableGrammar().orEmpty()

    suspend fun fetchPlayersOnline(url: String): PlayersOnlineResponse = api.fetchPlayersOnline(url)
}
