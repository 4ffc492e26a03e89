/*
 * Resolves the stand's base URL through the URI service, appends "/info", and fetches the parsed
 * response from the stand store.
 */
package info

import com.example.englishapp.feature.pvp.data.repository.response.InfoResponse
import standdeps.StandDependencies

class InfoFetcher(private val api: StandDependencies) {

    suspend fun fetchInfo(): InfoResponse = with(api) {
        val baseUrl = standRepository.getBaseUrl()
        val uri = uriService.resolve(baseUrl) + "/info"
        standStore.fetch(uri)
    }
}
