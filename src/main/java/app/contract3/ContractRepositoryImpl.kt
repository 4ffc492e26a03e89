/*
 * Implements WalletRepository by keeping a ReferralRepository, exposed only as a
 * ReferralDataSource.
 */
package app.contract3

import app.referral.ReferralDataSource
import app.referral.ReferralRepository

class ContractRepositoryImpl(source: ReferralRepository) : WalletRepository {
    val source: ReferralDataSource = source
}
