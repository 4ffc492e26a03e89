package app.referral

import app.referral2.ReferralApi
import dispatchers.DispatcherProvider
import n7.a_2
import n7.c_2
import n7.f_2
import n7.m_2
import o7.k_2

class ReferralRepository(
    private val dataSource: ReferralApi,
    private val dispatcherProvider: DispatcherProvider
) : ReferralDataSource {
    /**
     * Lazy, so the store and its app-scope wiring are created on first use, not when the
     * repository is built.
     */
    private val referralStore by lazy {
        k_2(
            dispatcherProvider.appScope(),
            a_2(f_2(c_2 { _: Unit -> dataSource.fetchReferral() })),
            null,
            m_2.a
        )
    }
}
