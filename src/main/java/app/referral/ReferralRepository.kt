/*
 * Builds one Store, keyed by Unit, that fetches referral data from ReferralApi in the app scope.
 */
package app.referral

import app.referral2.ReferralApi
import dispatchers.DispatcherProvider
import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.StoreBuilder

class ReferralRepository(
    override val dataSource: ReferralApi,
    private val dispatcherProvider: DispatcherProvider
) : ReferralDataSource {
    /**
     * lazy defers building the Store until first access, then reuses it.
     */
    override val referralStore by lazy {
        StoreBuilder.from(Fetcher.of { _: Unit -> dataSource.fetchReferral() })
            .scope(dispatcherProvider.appScope())
            .build()
    }
}
