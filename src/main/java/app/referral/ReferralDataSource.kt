package app.referral

import app.referral2.ReferralApi

/**
 * What ContractRepositoryImpl holds of the referral repository: the referral API it calls.
 */
interface ReferralDataSource {
    val dataSource: ReferralApi
}
