package app.stand.repository

import app.network.UrlResolver
import stand.StandRepository as SelectedStand

/** The lobby socket's address: the lobby host of the selected backend stand. */
class StandRepository(
    private val standRepository: SelectedStand,
    private val urlResolver: UrlResolver,
) {
    fun getUrl(): String = urlResolver.getLobbySocketUrl(standRepository.baseUrl).orEmpty()
}
