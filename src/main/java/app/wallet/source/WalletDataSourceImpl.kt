package app.wallet.source

import app.prefs.AnalyticsClient
import prefs.AnalyticsClientImpl

/**
 * Takes the concrete AnalyticsClientImpl but keeps it only as AnalyticsClient.
 */
class WalletDataSourceImpl(storage: AnalyticsClientImpl) : WalletDataSource {
    private val storage: AnalyticsClient = storage
}
