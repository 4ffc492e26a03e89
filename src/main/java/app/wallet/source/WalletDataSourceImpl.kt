/*
 * Takes a PrefsRepository, imported as AnalyticsClientImpl, but exposes it only as an
 * AnalyticsClient.
 */
package app.wallet.source

import app.prefs.AnalyticsClient
import app.prefs.PrefsRepository as AnalyticsClientImpl

class WalletDataSourceImpl(storage: AnalyticsClientImpl) : WalletDataSource {
    val storage: AnalyticsClient = storage
}
