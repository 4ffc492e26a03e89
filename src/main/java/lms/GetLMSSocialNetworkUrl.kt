package lms

import app.settings.model.SocialNetwork

/**
 * The app's page on a social network, on that network's host (the product's hosts are *.example).
 */
class GetLMSSocialNetworkUrl {
    operator fun invoke(network: SocialNetwork): String = "https://${network.name.lowercase()}.example/"
}
