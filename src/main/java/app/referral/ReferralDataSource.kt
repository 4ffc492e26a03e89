package app.referral

import app.referral2.ReferralApi
import com.dropbox.android.external.store4.Store
import com.example.englishapp.feature.referral.data.model.response.ReferralResponse

/**
 * What ContractRepositoryImpl and ContractDataSourceImpl hold of the referral repository: the referral API it
 * calls and its store of the account's referral data.
 */
interface ReferralDataSource {
    val dataSource: ReferralApi

    /** The account's referral data (its code, the friends who activated it, the rewards), fetched once. */
    val referralStore: Store<Unit, ReferralResponse>
}
